package unnamed;

/**
 * Accessors shared by FileEntity and its managed proxy.
 */
public interface FileEntityRealmProxyInterface {
    /**
     * Tests build a FileEntity with only this id set, then delete the stored row with that id.
     */
    public void realmSetId(String value);
    public void realmSetPath(String value);
    public String realmGetId();
    public String realmGetPath();
}
