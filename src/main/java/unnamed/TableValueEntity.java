package unnamed;

public class TableValueEntity implements RealmModel, acn {
    public TableValueEntity() {
    }

    /**
     * Pairs a table name from TableNames with the last id that was saved for it.
     */
    public TableValueEntity(String entityTableName, String value) {
        this.tableName = entityTableName;
        this.value = value;
    }

    private String tableName;

    public String getIdOrDefault() {
        // A null or empty value is returned as "0", the same default used when no row exists.
        return (c() == null || "".equals(c())) ? "0" : c();
    }

    @Override
    public void a(String x) {
        tableName = x;
    }

    @Override
    public String b() {
        return tableName;
    }

    @Override
    public void b(String x) {
        value = x;
    }

    @Override
    public String c() {
        return value;
    }

    private String value;

}
