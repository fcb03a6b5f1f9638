/*
 * Maps TableValueEntity onto class_TableValueEntity, two string columns with mEntityTableName as
 * the key. TableValueEntityColumnInfo resolves both indexes once, and each proxy reads and writes
 * its row through proxyState with them, checking validity first. createTable builds the table when
 * it is absent, and validateTable rejects an existing one whose count, types or key column differ.
 * validateTable's result is what the constructor needs. copyOrUpdate and copy store an unmanaged
 * entity, updating the row with the same key when asked, and createDetachedCopy turns a managed
 * entity back into a plain one.
 */
package unnamed;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.Table;

import java.util.HashMap;
import java.util.Map;

/**
 * Managed proxy for TableValueEntity. mEntityTableName is the primary key.
 */
public class TableValueEntityRealmProxy extends TableValueEntity implements TableValueEntityRealmProxyInterface, RealmObjectProxy {

    private final TableValueEntityColumnInfo columnInfo;
    private final ProxyState proxyState;

    /**
     * Resolves mEntityTableName and mValue by name in an existing table and registers the same two
     * pairs through addMappings.
     */
    public static final class TableValueEntityColumnInfo extends ColumnInfoBase {
        public final long mEntityTableNameIndex;
        public final long mValueIndex;

        TableValueEntityColumnInfo(String path, Table table) {
            final Map<String, Long> map = new HashMap<String, Long>(2);
            this.mEntityTableNameIndex = getColumnIndex(path, table, "TableValueEntity", "mEntityTableName");
            map.put("mEntityTableName", mEntityTableNameIndex);
            this.mValueIndex = getColumnIndex(path, table, "TableValueEntity", "mValue");
            map.put("mValue", mValueIndex);
            addMappings(map);
        }
    }

    /**
     * Takes the column info that validateTable returns; any other ColumnInfoBase makes the cast
     * throw ClassCastException.
     */
    public TableValueEntityRealmProxy(ColumnInfoBase columnInfoBase) {
        this.columnInfo = (TableValueEntityColumnInfo) columnInfoBase;
        this.proxyState = new ProxyState<TableValueEntity>(TableValueEntity.class, this);
    }

    @Override
    public void realmSetTableName(String value) {
        // Each getter and setter checks validity on proxyState.a() before it touches the row.
        proxyState.a().checkIfValid();
        // Null goes through o on the row in place of the string write; realmSetValue below follows
        // the same rule.
        if (value == null) {
            proxyState.b().o(columnInfo.mEntityTableNameIndex);
            return;
        }
        proxyState.b().a(columnInfo.mEntityTableNameIndex, value);
    }

    @Override
    public String realmGetTableName() {
        proxyState.a().checkIfValid();
        return proxyState.b().h(columnInfo.mEntityTableNameIndex);
    }

    @Override
    public void realmSetValue(String value) {
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().o(columnInfo.mValueIndex);
            return;
        }
        proxyState.b().a(columnInfo.mValueIndex, value);
    }

    @Override
    public String realmGetValue() {
        proxyState.a().checkIfValid();
        return proxyState.b().h(columnInfo.mValueIndex);
    }

    public static Table createTable(RealmSchemaInfo realmSchema) {
        Table table;
        // Only an absent table gets columns. An existing table is returned as found, for
        // validateTable to judge.
        if (!realmSchema.hasTable("class_TableValueEntity")) {
            table = realmSchema.getTable("class_TableValueEntity");
            // Both columns are STRING with true as the last argument. The key calls that follow
            // name mEntityTableName, the column validateTable expects table.f() to report.
            table.a(RealmFieldType.STRING, "mEntityTableName", true);
            table.a(RealmFieldType.STRING, "mValue", true);
            table.i(table.a("mEntityTableName"));
            table.b("mEntityTableName");
        } else {
            table = realmSchema.getTable("class_TableValueEntity");
        }
        return table;
    }

    public static TableValueEntityColumnInfo validateTable(RealmSchemaInfo realmSchema) {
        if (!realmSchema.hasTable("class_TableValueEntity")) {
            throw new RealmMigrationNeededException(realmSchema.getPath(), "The 'TableValueEntity' class is missing from the schema for this Realm.");
        }
        Table table = realmSchema.getTable("class_TableValueEntity");
        // Exactly two columns are allowed. A table with an extra column fails with 'expected 2 but
        // was 3' before any index is looked up.
        if (table.c() != 2) {
            throw new RealmMigrationNeededException(realmSchema.getPath(), "Field count does not match - expected 2 but was " + table.c());
        }
        final TableValueEntityColumnInfo columnInfo = new TableValueEntityColumnInfo(realmSchema.getPath(), table);
        // If either column is not STRING, the check fails with one shared message.
        if (table.c(columnInfo.mEntityTableNameIndex) != RealmFieldType.STRING || table.c(columnInfo.mValueIndex) != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(realmSchema.getPath(), "Invalid type for field 'mEntityTableName' or 'mValue' in existing Realm file.");
        }
        // table.f() must equal the mEntityTableName index, or the primary-key message is thrown.
        if (table.f() != columnInfo.mEntityTableNameIndex) {
            throw new RealmMigrationNeededException(realmSchema.getPath(), "Primary key not defined for field 'mEntityTableName' in existing Realm file. Add @PrimaryKey.");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_TableValueEntity";
    }

    public static TableValueEntity copyOrUpdate(RealmInstance realm, TableValueEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Objects from another thread are refused first, so the same-path return below never hands
        // back such an object.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).v().a() != null && ((RealmObjectProxy) object).v().a().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object already managed by a Realm at this path is returned without any copying.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).v().a() != null && ((RealmObjectProxy) object).v().a().getPath().equals(realm.getPath())) {
            return object;
        }
        // A source seen earlier in the same run gets back the managed object already made for it.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TableValueEntity) cachedRealmObject;
        }
        if (update) {
            // The row with the same mEntityTableName keeps its key and gets the value.
            Table table = realm.getTable(TableValueEntity.class);
            String value = object.realmGetTableName();
            // The key lookup splits on null: a null table name goes through l on table.f(), and
            // any other name goes through a with that name. Any result other than -1 is used as a
            // row index for realm.get; -1 falls through to copy.
            long rowIndex = (value == null) ? table.l(table.f()) : table.a(table.f(), value);
            if (rowIndex != -1L) {
                TableValueEntity realmObject = realm.get(TableValueEntity.class, rowIndex);
                // The source is cached against the found row before its value is written, as copy
                // does for a new row.
                cache.put(object, (RealmObjectProxy) realmObject);
                realmObject.realmSetValue(object.realmGetValue());
                return realmObject;
            }
        }
        return copy(realm, object, cache);
    }

    static TableValueEntity copy(RealmInstance realm, TableValueEntity newObject, Map<RealmModel, RealmObjectProxy> cache) {
        // The new object gets the source table name as its key when it is created, and it is
        // cached before mValue is set.
        TableValueEntity realmObject = realm.createObject(TableValueEntity.class, newObject.realmGetTableName());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.realmSetValue(newObject.realmGetValue());
        return realmObject;
    }

    public static TableValueEntity createDetachedCopy(TableValueEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheEntry<RealmModel>> cache) {
        TableValueEntity unmanagedObject;
        // A depth beyond maxDepth or a null source yields null, for example currentDepth 3 with
        // maxDepth 2.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheEntry<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // A cached entity reached at a depth not below its entry's a returns the cached copy.
            // If it is reached at a shallower depth, say 0 against 1, the same copy is refilled
            // and 0 is stored in a.
            if (currentDepth >= cachedObject.a) {
                return (TableValueEntity) cachedObject.b;
            }
            unmanagedObject = (TableValueEntity) cachedObject.b;
            cachedObject.a = currentDepth;
        } else {
            unmanagedObject = new TableValueEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheEntry<RealmModel>(currentDepth, unmanagedObject));
        }
        // Both fields, key included, are copied onto the plain object.
        unmanagedObject.realmSetTableName(realmObject.realmGetTableName());
        unmanagedObject.realmSetValue(realmObject.realmGetValue());
        return unmanagedObject;
    }

    @Override
    public ProxyState v() {
        return proxyState;
    }
}
