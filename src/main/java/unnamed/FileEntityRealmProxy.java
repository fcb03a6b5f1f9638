/*
 * Backs a managed FileEntity with a Realm table row. The getters and setters read and write the
 * mId and mPath columns through proxyState, using column indexes held in FileEntityColumnInfo. The
 * static helpers create or check the class_FileEntity table and copy an unmanaged FileEntity into
 * a Realm. When asked, they update the row with the same mId instead. They also make unmanaged
 * copies of managed objects. The copy methods share a cache map, so one source object yields one
 * result within a call.
 */
package unnamed;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.Table;

import java.util.HashMap;
import java.util.Map;

/**
 * Managed proxy for FileEntity. mId is the primary key.
 */
public class FileEntityRealmProxy extends FileEntity implements FileEntityRealmProxyInterface, RealmObjectProxy {

    /**
     * Column indexes resolved against this Realm's table. They are set once in the constructor and
     * used by every accessor.
     */
    private final FileEntityColumnInfo columnInfo;
    private final ProxyState proxyState;

    public static final class FileEntityColumnInfo extends ColumnInfoBase {
        public final long mIdIndex;
        public final long mPathIndex;

        /**
         * Looks up both column indexes by field name and registers the name-to-index pairs with
         * addMappings.
         */
        FileEntityColumnInfo(String path, Table table) {
            final Map<String, Long> map = new HashMap<String, Long>(2);
            this.mIdIndex = getColumnIndex(path, table, "FileEntity", "mId");
            map.put("mId", mIdIndex);
            this.mPathIndex = getColumnIndex(path, table, "FileEntity", "mPath");
            map.put("mPath", mPathIndex);
            addMappings(map);
        }
    }

    /**
     * The ColumnInfoBase passed in must be a FileEntityColumnInfo; anything else fails the cast
     * here.
     */
    public FileEntityRealmProxy(ColumnInfoBase columnInfoBase) {
        this.columnInfo = (FileEntityColumnInfo) columnInfoBase;
        this.proxyState = new ProxyState<FileEntity>(FileEntity.class, this);
    }

    @Override
    public void realmSetId(String value) {
        // Every accessor calls checkIfValid on what proxyState.a() returns before touching the
        // row. A null value takes a separate call instead of the string setter.
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().o(columnInfo.mIdIndex);
            return;
        }
        proxyState.b().a(columnInfo.mIdIndex, value);
    }

    @Override
    public void realmSetPath(String value) {
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().o(columnInfo.mPathIndex);
            return;
        }
        proxyState.b().a(columnInfo.mPathIndex, value);
    }

    @Override
    public String realmGetId() {
        proxyState.a().checkIfValid();
        return proxyState.b().h(columnInfo.mIdIndex);
    }

    @Override
    public String realmGetPath() {
        proxyState.a().checkIfValid();
        return proxyState.b().h(columnInfo.mPathIndex);
    }

    /**
     * Only a missing table gets its two string columns and its key set up. An existing table is
     * returned unchanged, with no schema check here.
     */
    public static Table createTable(RealmSchemaInfo realmSchema) {
        Table table;
        if (!realmSchema.hasTable("class_FileEntity")) {
            table = realmSchema.getTable("class_FileEntity");
            table.a(RealmFieldType.STRING, "mId", true);
            table.a(RealmFieldType.STRING, "mPath", true);
            table.i(table.a("mId"));
            table.b("mId");
        } else {
            table = realmSchema.getTable("class_FileEntity");
        }
        return table;
    }

    /**
     * Checks an existing file in order: table present, two fields, both typed as strings, then the
     * key on mId. The first mismatch throws RealmMigrationNeededException carrying the file's
     * path.
     */
    public static FileEntityColumnInfo validateTable(RealmSchemaInfo realmSchema) {
        if (!realmSchema.hasTable("class_FileEntity")) {
            throw new RealmMigrationNeededException(realmSchema.getPath(), "The 'FileEntity' class is missing from the schema for this Realm.");
        }
        Table table = realmSchema.getTable("class_FileEntity");
        if (table.c() != 2) {
            throw new RealmMigrationNeededException(realmSchema.getPath(), "Field count does not match - expected 2 but was " + table.c());
        }
        final FileEntityColumnInfo columnInfo = new FileEntityColumnInfo(realmSchema.getPath(), table);
        if (table.c(columnInfo.mIdIndex) != RealmFieldType.STRING || table.c(columnInfo.mPathIndex) != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(realmSchema.getPath(), "Invalid type for field 'mId' or 'mPath' in existing Realm file.");
        }
        if (table.f() != columnInfo.mIdIndex) {
            throw new RealmMigrationNeededException(realmSchema.getPath(), "Primary key not defined for field 'mId' in existing Realm file. Add @PrimaryKey.");
        }
        return columnInfo;
    }

    /**
     * The same name that createTable and validateTable use.
     */
    public static String getTableName() {
        return "class_FileEntity";
    }

    /**
     * Checks run in order. An object from another thread's Realm is refused. One already managed
     * by a Realm at this path is returned as is. One already copied in this call comes back from
     * the cache.
     */
    public static FileEntity copyOrUpdate(RealmInstance realm, FileEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).v().a() != null && ((RealmObjectProxy) object).v().a().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).v().a() != null && ((RealmObjectProxy) object).v().a().getPath().equals(realm.getPath())) {
            return object;
        }
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FileEntity) cachedRealmObject;
        }
        if (update) {
            // The row with the same mId keeps its key and gets the path.
            Table table = realm.getTable(FileEntity.class);
            String value = object.realmGetId();
            // A null mId takes a separate lookup from a string one. -1 means no row matched, and
            // the object is then copied as a new row.
            long rowIndex = (value == null) ? table.l(table.f()) : table.a(table.f(), value);
            if (rowIndex != -1L) {
                FileEntity realmObject = realm.get(FileEntity.class, rowIndex);
                // Cached before the path is written, the same order copy uses.
                cache.put(object, (RealmObjectProxy) realmObject);
                realmObject.realmSetPath(object.realmGetPath());
                return realmObject;
            }
        }
        return copy(realm, object, cache);
    }

    static FileEntity copy(RealmInstance realm, FileEntity newObject, Map<RealmModel, RealmObjectProxy> cache) {
        // The mId value is passed to createObject as the new row's key, and the object is cached
        // before its path is set.
        FileEntity realmObject = realm.createObject(FileEntity.class, newObject.realmGetId());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.realmSetPath(newObject.realmGetPath());
        return realmObject;
    }

    public static FileEntity createDetachedCopy(FileEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheEntry<RealmModel>> cache) {
        FileEntity unmanagedObject;
        // A depth past maxDepth or a null object gives null. With currentDepth 0 and maxDepth 0, a
        // copy is still made.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // An entry whose a is no greater than currentDepth is returned as it is. Otherwise its
        // object is reused, a is lowered to currentDepth, and the fields are filled again.
        RealmObjectProxy.CacheEntry<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            if (currentDepth >= cachedObject.a) {
                return (FileEntity) cachedObject.b;
            }
            unmanagedObject = (FileEntity) cachedObject.b;
            cachedObject.a = currentDepth;
        } else {
            unmanagedObject = new FileEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheEntry<RealmModel>(currentDepth, unmanagedObject));
        }
        // Both fields are plain strings, so the copy carries no links and needs no deeper
        // recursion.
        unmanagedObject.realmSetId(realmObject.realmGetId());
        unmanagedObject.realmSetPath(realmObject.realmGetPath());
        return unmanagedObject;
    }

    @Override
    public ProxyState v() {
        return proxyState;
    }
}
