package unnamed;

/**
 * Accessors shared by SyncJob and its managed proxy: b the id, b(long)/c the start time, a/d the
 * state.
 */
public interface acp {
    public int b();
    public void b(int value);
    public void b(long value);
    public long c();
    public String d();
    public void a(String value);
}
