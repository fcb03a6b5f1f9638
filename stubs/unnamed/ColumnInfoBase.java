// Part of the in-memory stand-in for Realm's runtime: a model's field names mapped to column indexes.
package unnamed;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.Table;

import java.util.HashMap;
import java.util.Map;

public abstract class ColumnInfoBase {

    private final Map<String, Long> indexes = new HashMap<String, Long>();

    protected final long getColumnIndex(String path, Table table, String className, String fieldName) {
        long index = table.a(fieldName);
        if (index == -1) {
            throw new RealmMigrationNeededException(path, "Field '" + fieldName + "' not found for type " + className);
        }
        return index;
    }

    protected final void addMappings(Map<String, Long> indexes) {
        this.indexes.putAll(indexes);
    }

    /** The column of the field a query names. */
    long getColumnIndex(String fieldName) {
        Long index = indexes.get(fieldName);
        if (index == null) {
            throw new IllegalArgumentException("Field '" + fieldName + "' does not exist.");
        }
        return index;
    }
}
