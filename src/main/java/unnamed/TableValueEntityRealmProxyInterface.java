package unnamed;

/**
 * Accessors shared by TableValueEntity and its managed proxy.
 */
public interface TableValueEntityRealmProxyInterface {
    /**
     * copyOrUpdate never calls this on a stored row. The key comes from createObject.
     */
    public void realmSetTableName(String value);
    public String realmGetTableName();
    public void realmSetValue(String value);
    public String realmGetValue();
}
