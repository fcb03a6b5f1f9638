/*
 * Holds one celebration record in the shape Gson reads from JSON: an id, title, description, two
 * timestamps, a list of country names and three image entities. Public getters, equals and
 * hashCode all read through the realmGet accessors of CelebrationEntityInterface. The realmSet
 * methods write the fields directly, and Gson also writes them directly when filling an instance.
 * Both timestamps become short day-and-month text through one private formatter.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@ApiMarker
@ApiName(name = "Celebration")
public class Celebration implements CelebrationEntityInterface, IdentifiableEntity {
    public static String ID_KEY = "mId";
    public static String DATE_KEY = "mDate";

    /**
     * Gson fills this from the JSON key _id, and getId and equals read it back through realmGetId.
     */
    @SerializedName(value = "_id")
    private String id;

    @SerializedName(value = "title")
    private String title;

    @SerializedName(value = "description")
    private String description;

    /**
     * Both timestamps are epoch milliseconds, because getFormattedDate and getFormattedDate2 pass
     * them to new Date(long); the second one comes from the key date_2.
     */
    @SerializedName(value = "date")
    private Long date;

    @SerializedName(value = "date_2")
    private Long date2;

    /**
     * RealmList is kept as stored; countries arrive from JSON as strings through StringModelAdapter.
     */
    @SerializedName(value = "country")
    private RealmList<StringModel> countries;

    /**
     * The three image slots are independent and any of them may be null; equals and hashCode treat
     * two null slots as a match and hash a null slot as 0.
     */
    @SerializedName(value = "image_1")
    private FileEntity image1;

    @SerializedName(value = "image_2")
    private FileEntity image2;

    @SerializedName(value = "image_3")
    private FileEntity image3;

    /**
     * The no-argument constructor leaves every field null, and Gson can use it when it builds
     * instances from JSON.
     */
    public Celebration() {
    }

    public String getTitle() {
        return realmGetTitle();
    }

    public String getDescription() {
        return realmGetDescription();
    }

    public Long getDate() {
        return realmGetDate();
    }

    public RealmList<StringModel> getCountries() {
        return realmGetCountries();
    }

    public FileEntity getImage1() {
        return realmGetImage1();
    }

    public FileEntity getImage2() {
        return realmGetImage2();
    }

    public FileEntity getImage3() {
        return realmGetImage3();
    }

    public Long getDate2() {
        return realmGetDate2();
    }

    /**
     * Requires a non-null date, because the Long from getDate is unboxed for new Date(long) and a
     * null would throw NullPointerException. Example: a date of 0 formats as 1 January in an
     * English locale with a UTC default time zone.
     */
    public String getFormattedDate() {
        return formatDate(new Date(getDate()));
    }

    /**
     * Follows the same rule and output form as getFormattedDate, applied to date2.
     */
    public String getFormattedDate2() {
        return formatDate(new Date(getDate2()));
    }

    @Override
    public String getId() {
        return realmGetId();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Celebration that = (Celebration) o;

        if (realmGetId() != null ? !realmGetId().equals(that.realmGetId()) : that.realmGetId() != null)
            return false;
        if (realmGetTitle() != null ? !realmGetTitle().equals(that.realmGetTitle()) : that.realmGetTitle() != null) return false;
        if (realmGetDescription() != null ? !realmGetDescription().equals(that.realmGetDescription()) : that.realmGetDescription() != null) return false;
        if (realmGetDate() != null ? !realmGetDate().equals(that.realmGetDate()) : that.realmGetDate() != null) return false;
        if (realmGetDate2() != null ? !realmGetDate2().equals(that.realmGetDate2()) : that.realmGetDate2() != null) return false;
        if (realmGetCountries() != null ? !realmGetCountries().equals(that.realmGetCountries()) : that.realmGetCountries() != null) return false;
        if (realmGetImage1() != null ? !realmGetImage1().equals(that.realmGetImage1()) : that.realmGetImage1() != null) return false;
        if (realmGetImage2() != null ? !realmGetImage2().equals(that.realmGetImage2()) : that.realmGetImage2() != null) return false;
        return realmGetImage3() != null ? realmGetImage3().equals(that.realmGetImage3()) : that.realmGetImage3() == null;

    }

    @Override
    public int hashCode() {
        int result = (realmGetId() != null ? realmGetId().hashCode() : 0);
        result = 31 * result + (realmGetTitle() != null ? realmGetTitle().hashCode() : 0);
        result = 31 * result + (realmGetDescription() != null ? realmGetDescription().hashCode() : 0);
        result = 31 * result + (realmGetDate() != null ? realmGetDate().hashCode() : 0);
        result = 31 * result + (realmGetDate2() != null ? realmGetDate2().hashCode() : 0);
        result = 31 * result + (realmGetCountries() != null ? realmGetCountries().hashCode() : 0);
        result = 31 * result + (realmGetImage1() != null ? realmGetImage1().hashCode() : 0);
        result = 31 * result + (realmGetImage2() != null ? realmGetImage2().hashCode() : 0);
        result = 31 * result + (realmGetImage3() != null ? realmGetImage3().hashCode() : 0);
        return result;
    }

    /**
     * The pattern d MMMM gives the day without padding and the full month name in the default
     * locale, for example 5 March. Creating a new SimpleDateFormat on each call means callers
     * never share one formatter instance.
     */
    private String formatDate(Date date) {
        return new SimpleDateFormat("d MMMM", Locale.getDefault()).format(date);
    }

    @Override
    public void realmSetCountries(RealmList<StringModel> countries) {
        this.countries = countries;
    }

    @Override
    public void realmSetDate(Long date) {
        this.date = date;
    }

    @Override
    public void realmSetId(String id) {
        this.id = id;
    }

    @Override
    public void realmSetImage1(FileEntity image1) {
        this.image1 = image1;
    }

    @Override
    public void realmSetDate2(Long date2) {
        this.date2 = date2;
    }

    @Override
    public void realmSetTitle(String title) {
        this.title = title;
    }

    @Override
    public void realmSetImage2(FileEntity image2) {
        this.image2 = image2;
    }

    @Override
    public void realmSetDescription(String description) {
        this.description = description;
    }

    @Override
    public void realmSetImage3(FileEntity image3) {
        this.image3 = image3;
    }

    @Override
    public String realmGetId() {
        return id;
    }

    @Override
    public String realmGetTitle() {
        return title;
    }

    @Override
    public String realmGetDescription() {
        return description;
    }

    @Override
    public Long realmGetDate() {
        return date;
    }

    @Override
    public Long realmGetDate2() {
        return date2;
    }

    @Override
    public RealmList<StringModel> realmGetCountries() {
        return countries;
    }

    @Override
    public FileEntity realmGetImage1() {
        return image1;
    }

    @Override
    public FileEntity realmGetImage2() {
        return image2;
    }

    @Override
    public FileEntity realmGetImage3() {
        return image3;
    }
}
