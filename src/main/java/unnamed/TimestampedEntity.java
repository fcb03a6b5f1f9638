/*
 * Cache record behind TimeCacheInterface: key holds the table name, value holds the query field,
 * and timestamp holds a long time value that stays 0 until it is set, all reached through the
 * interface's M-prefixed accessors.
 */
package unnamed;

public class TimestampedEntity implements RealmModel, TimeCacheInterface {
    @Override
    public String getMEntityTableName() {
        return key;
    }

    private String key;

    @Override
    public void setMTimeCache(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public void setMEntityTableName(String key) {
        this.key = key;
    }

    @Override
    public String getMQueryField() {
        return value;
    }

    @Override
    public void setMQueryField(String value) {
        this.value = value;
    }

    @Override
    public long getMTimeCache() {
        return timestamp;
    }

    private long timestamp;
    private String value;


}
