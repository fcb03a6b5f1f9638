/*
 * Resolves a model's table name from its ApiName annotation, for request paths and stored entries.
 */
package unnamed;

public class TableNames {

    public static String getTableName(Class<? extends RealmModel> clazz) {
        if (!clazz.isAnnotationPresent(ApiName.class)) {
            throw new IllegalArgumentException(clazz.getSimpleName() + "Entity must have an annotation ApiTable");
        }
        // Example: FileEntity yields "File".
        return clazz.getAnnotation(ApiName.class).name();
    }

}
