/*
 * Declares a paired getter and setter for each stored Celebration field: id, title and description
 * strings, two dates, a country list and three linked FileEntity images.
 */
package unnamed;

/**
 * Accessors shared by Celebration and its managed proxy CelebrationEntity.
 */
public interface CelebrationEntityInterface {
    public String realmGetId();
    public void realmSetId(String value);
    public String realmGetTitle();
    public void realmSetTitle(String value);
    public String realmGetDescription();
    public void realmSetDescription(String value);
    /**
     * Dates are boxed Long, so a row can hold no date and the getter then returns null.
     */
    public Long realmGetDate();
    public void realmSetDate(Long value);
    public Long realmGetDate2();
    public void realmSetDate2(Long value);
    public RealmList<StringModel> realmGetCountries();
    public void realmSetCountries(RealmList<StringModel> value);
    public FileEntity realmGetImage1();
    public void realmSetImage1(FileEntity value);
    public FileEntity realmGetImage2();
    public void realmSetImage2(FileEntity value);
    public FileEntity realmGetImage3();
    public void realmSetImage3(FileEntity value);
}
