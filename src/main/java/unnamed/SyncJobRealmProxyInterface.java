package unnamed;

/**
 * Accessors shared by SyncJob and its managed proxy.
 */
public interface SyncJobRealmProxyInterface {
    /**
     * The proxy narrows its stored integer column to int for this id.
     */
    public int realmGetId();
    public void realmSetId(int value);
    public void realmSetStartTime(long value);
    public long realmGetStartTime();
    public String realmGetState();
    public void realmSetState(String value);
}
