/*
 * Model for a remote File record. ApiName gives TableNames the name File for request paths, Gson
 * reads _id and path into the two fields, and the public getters delegate to the realm accessors.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

@ApiName(name = "File")
public class FileEntity implements FileEntityRealmProxyInterface, IdentifiableEntity {

    @SerializedName("_id")
    private String id;

    @SerializedName("path")
    private String path;

    /**
     * Reads the field through realmGetId(), the same accessor the managed proxy overrides.
     */
    @Override
    public String getId() {
        return realmGetId();
    }

    public String getPath() {
        return realmGetPath();
    }

    @Override
    public void realmSetId(String x) {
        id = x;
    }

    @Override
    public void realmSetPath(String x) {
        path = x;
    }

    @Override
    public String realmGetId() {
        return id;
    }

    @Override
    public String realmGetPath() {
        return path;
    }
}
