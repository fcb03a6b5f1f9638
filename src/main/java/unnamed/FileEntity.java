package unnamed;

import com.google.gson.annotations.SerializedName;

@ApiName(name = "File")
public class FileEntity implements abr, IdentifiableEntity {

    @SerializedName("_id")
    private String id;

    @SerializedName("path")
    private String path;

    /**
     * Reads the field through c(), the same accessor the abr interface uses.
     */
    @Override
    public String getId() {
        return c();
    }

    public String getPath() {
        return d();
    }

    @Override
    public void a(String x) {
        id = x;
    }

    @Override
    public void b(String x) {
        path = x;
    }

    @Override
    public String c() {
        return id;
    }

    @Override
    public String d() {
        return path;
    }
}
