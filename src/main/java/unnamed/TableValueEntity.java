package unnamed;

/**
 * Stored pair of a table name and a string value, written by Repository.saveEntry and read back by
 * observeLastId.
 */
public class TableValueEntity implements RealmModel, TableValueEntityRealmProxyInterface {
    /**
     * The no-argument constructor leaves both fields null.
     */
    public TableValueEntity() {
    }

    public TableValueEntity(String entityTableName, String value) {
        this.tableName = entityTableName;
        this.value = value;
    }

    private String tableName;

    public String getIdOrDefault() {
        // Null and empty both give "0"; "17" is returned as is.
        return (realmGetValue() == null || "".equals(realmGetValue())) ? "0" : realmGetValue();
    }

    @Override
    public void realmSetTableName(String x) {
        tableName = x;
    }

    @Override
    public String realmGetTableName() {
        return tableName;
    }

    @Override
    public void realmSetValue(String x) {
        value = x;
    }

    @Override
    public String realmGetValue() {
        return value;
    }

    private String value;

}
