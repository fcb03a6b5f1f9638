package unnamed;

/**
 * Holds a key, a value and a timestamp; the interface methods read and write these fields.
 */
public class TimestampedEntity implements acb, acl {
    @Override
    public String a() {
        return key;
    }

    private String key;

    @Override
    public void a(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public void a(String key) {
        this.key = key;
    }

    @Override
    public String b() {
        return value;
    }

    @Override
    public void b(String value) {
        this.value = value;
    }

    @Override
    public long c() {
        return timestamp;
    }

    private long timestamp;
    private String value;


}
