package unnamed;

/**
 * Accessors shared by FileEntity and its managed proxy: a/c the id, b/d the path.
 */
public interface abr {
    public void a(String value);
    public void b(String value);
    public String c();
    public String d();
}
