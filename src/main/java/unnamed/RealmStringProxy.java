/*
 * Backs StringModel with one nullable string column, val, in the table named class_RealmString.
 * createTable declares that column when hasTable reports the table absent, and validateTable
 * checks an existing table before returning the RealmStringColumnInfo that a proxy is built with.
 * The accessors then read and write val through proxyState. copyOrUpdate and copy bring an object
 * into a RealmInstance through a shared cache map, while createDetachedCopy copies val out into a
 * plain StringModel.
 */
package unnamed;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RealmStringProxy extends StringModel implements RealmStringInterface, RealmObjectProxy {
    /**
     * Wrapped as unmodifiable so the shared static list cannot be altered through this reference.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("val");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The constructor's cast throws ClassCastException if it is given a ColumnInfoBase other than
     * RealmStringColumnInfo.
     */
    private final RealmStringColumnInfo columnInfo;
    private final ProxyState proxyState;

    /**
     * Resolves the val index once, so accessors use a stored long instead of a name lookup;
     * addMappings also receives that index under the name val.
     */
    public static final class RealmStringColumnInfo extends ColumnInfoBase {
        public final long valIndex;

        RealmStringColumnInfo(String path, Table table) {
            final Map<String, Long> map = new HashMap<String, Long>(1);
            this.valIndex = getColumnIndex(path, table, "RealmString", "val");
            map.put("val", valIndex);
            addMappings(map);
        }
    }

    public RealmStringProxy(ColumnInfoBase columnInfoBase) {
        this.columnInfo = (RealmStringColumnInfo) columnInfoBase;
        this.proxyState = new ProxyState<StringModel>(StringModel.class, this);
    }

    @Override
    public String getVal() {
        proxyState.a().checkIfValid();
        return (java.lang.String) proxyState.b().h(columnInfo.valIndex);
    }

    @Override
    public void setVal(String value) {
        proxyState.a().checkIfValid();
        // Null goes through o(valIndex) and returns at once; only non-null text reaches the
        // string-taking a(valIndex, value).
        if (value == null) {
            proxyState.b().o(columnInfo.valIndex);
            return;
        }
        proxyState.b().a(columnInfo.valIndex, (String) value);
    }

    public static Table createTable(RealmSchemaInfo realmSchema) {
        Table table;
        // Columns are declared only for a new table; an existing one is returned unchecked, which
        // leaves its shape to validateTable.
        if(!realmSchema.hasTable("class_RealmString")) {
            table = realmSchema.getTable("class_RealmString");
            table.a(RealmFieldType.STRING, "val", true);
            table.b("");
        } else {
            table = realmSchema.getTable("class_RealmString");
        }
        return table;
    }

    public static RealmStringColumnInfo validateTable(RealmSchemaInfo realmSchema) {
        if (!realmSchema.hasTable("class_RealmString")) {
            throw new RealmMigrationNeededException(realmSchema.getPath(), "The 'RealmString' class is missing from the schema for this Realm.");
        }
        Table table = realmSchema.getTable("class_RealmString");
        final long columnCount = table.c();
        // The count is checked before any field, so a table with one extra column fails with
        // 'expected 1 but was 2' even when val itself is correct.
        if (columnCount != 1) {
            throw new RealmMigrationNeededException(realmSchema.getPath(), "Field count does not match - expected 1 but was " + columnCount);
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.b(i), table.c(i));
        }

        // Built before the field checks because the last check needs valIndex from it.
        final RealmStringColumnInfo columnInfo = new RealmStringColumnInfo(realmSchema.getPath(), table);

        if (!columnTypes.containsKey("val")) {
            throw new RealmMigrationNeededException(realmSchema.getPath(), "Missing field 'val' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("val") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(realmSchema.getPath(), "Invalid type 'String' for field 'val' in existing Realm file.");
        }
        // Accepts only a table where a(valIndex) is true, which matches the true that createTable
        // passes for val.
        if (!table.a(columnInfo.valIndex)) {
            throw new RealmMigrationNeededException(realmSchema.getPath(), "Field 'val' is required. Either set @Required to field 'val' or migrate using RealmObjectSchema.setNullable().");
        }

        return columnInfo;
    }

    public static String getTableName() {
        return "class_RealmString";
    }

    @SuppressWarnings("cast")
    public static StringModel copyOrUpdate(RealmInstance realm, StringModel object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A proxy from another thread is rejected, and one already bound to a realm with the same
        // path is returned as is; anything else, including an unmanaged object, is looked up in
        // the cache and otherwise copied.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).v().a() != null && ((RealmObjectProxy)object).v().a().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).v().a() != null && ((RealmObjectProxy)object).v().a().getPath().equals(realm.getPath())) {
            return object;
        }
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (StringModel) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    public static StringModel copy(RealmInstance realm, StringModel newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (StringModel) cachedRealmObject;
        } else {
            StringModel realmObject = realm.createObject(StringModel.class);
            // Cached before its field is filled, so a later lookup of the same source in this
            // cache returns this object rather than creating another.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((RealmStringInterface) realmObject).setVal(((RealmStringInterface) newObject).getVal());
            return realmObject;
        }
    }

    public static StringModel createDetachedCopy(StringModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheEntry<RealmModel>> cache) {
        StringModel unmanagedObject;
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheEntry<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (StringModel) cachedObject.b;
            } else {
                // Reached now at a smaller depth than recorded, for example 1 after an earlier 3:
                // the same object is kept, its entry is lowered, and val is copied again below.
                unmanagedObject = (StringModel) cachedObject.b;
                cachedObject.a = currentDepth; // Update cache with lower depth

            }
        } else {
            unmanagedObject = new StringModel();
            cache.put(realmObject, new RealmObjectProxy.CacheEntry<RealmModel>(currentDepth, unmanagedObject));
        }
        ((RealmStringInterface) unmanagedObject).setVal(((RealmStringInterface) realmObject).getVal());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // Prints 'Invalid object' when ManagedObjectChecker rejects this object; otherwise the
        // output looks like RealmString = [{val:abc}], with a null val shown as null.
        if (!ManagedObjectChecker.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmString = [");
        stringBuilder.append("{val:");
        stringBuilder.append(getVal() != null ? getVal() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState v() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.a().getPath();
        String tableName = proxyState.b().b().l();
        long rowIndex = proxyState.b().c();

        // Mixes the same three values that equals compares, so equal proxies hash alike, and folds
        // the long by XOR of its two halves. With both strings null and rowIndex 0, the result is
        // 17 * 31 * 31 = 16337.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only the exact class RealmStringProxy can match, so a plain StringModel passed in gives
        // false.
        if (o == null || getClass() != o.getClass()) return false;

        RealmStringProxy aRealmString = (RealmStringProxy)o;

        String path = proxyState.a().getPath();
        String otherPath = aRealmString.proxyState.a().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().l();
        String otherTableName = aRealmString.proxyState.b().b().l();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.b().c() != aRealmString.proxyState.b().c()) return false;

        return true;
    }

}
