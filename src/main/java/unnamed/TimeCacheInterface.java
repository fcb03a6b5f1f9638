/*
 * Declares getters and setters for two string values, mEntityTableName and mQueryField, and one
 * long, mTimeCache.
 */
package unnamed;

public interface TimeCacheInterface {
    public String getMEntityTableName();
    public void setMEntityTableName(String value);
    public void setMTimeCache(long value);
    public String getMQueryField();
    public void setMQueryField(String value);
    public long getMTimeCache();
}
