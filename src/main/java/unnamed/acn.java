package unnamed;

/**
 * Accessors shared by TableValueEntity and its managed proxy: a/b the table name, b/c the value.
 */
public interface acn {
    public void a(String value);
    public String b();
    public void b(String value);
    public String c();
}
