/*
 * Maps SyncJob onto the class_SyncJob table. SyncJobColumnInfo resolves the three column indexes
 * once, and each proxy reads and writes its row through proxyState with those indexes, checking
 * validity before each getter and setter touches the row. createTable builds the table with id as
 * its key column when the table is absent. validateTable rejects an existing table whose column
 * count, types or key column differ, and returns the column info a proxy is built with.
 * copyOrUpdate and copy move an unmanaged SyncJob into a Realm, while createDetachedCopy goes the
 * other way and fills a plain SyncJob from a managed one.
 */
package unnamed;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.Table;

import java.util.HashMap;
import java.util.Map;

/**
 * Managed proxy for SyncJob. The int id is the primary key.
 */
public class SyncJobRealmProxy extends SyncJob implements SyncJobRealmProxyInterface, RealmObjectProxy {

    private final SyncJobColumnInfo columnInfo;
    private final ProxyState proxyState;

    /**
     * Holds column indexes looked up by name in an existing table. validateTable builds one only
     * after the column count matches, and the constructor passes the same name-to-index pairs to
     * addMappings.
     */
    public static final class SyncJobColumnInfo extends ColumnInfoBase {
        public final long idIndex;
        public final long startTimeIndex;
        public final long stateIndex;

        SyncJobColumnInfo(String path, Table table) {
            final Map<String, Long> map = new HashMap<String, Long>(3);
            this.idIndex = getColumnIndex(path, table, "SyncJob", "id");
            map.put("id", idIndex);
            this.startTimeIndex = getColumnIndex(path, table, "SyncJob", "startTime");
            map.put("startTime", startTimeIndex);
            this.stateIndex = getColumnIndex(path, table, "SyncJob", "state");
            map.put("state", stateIndex);
            addMappings(map);
        }
    }

    /**
     * The argument must be a SyncJobColumnInfo, or the cast throws ClassCastException;
     * validateTable returns one that fits.
     */
    public SyncJobRealmProxy(ColumnInfoBase columnInfoBase) {
        this.columnInfo = (SyncJobColumnInfo) columnInfoBase;
        this.proxyState = new ProxyState<SyncJob>(SyncJob.class, this);
    }

    @Override
    public int realmGetId() {
        // Each getter and setter calls checkIfValid on proxyState.a() first, so no column is read
        // or written until that check returns.
        proxyState.a().checkIfValid();
        // The column comes back as a long and is narrowed to int to match the int setter below.
        return (int) proxyState.b().c(columnInfo.idIndex);
    }

    @Override
    public void realmSetId(int value) {
        proxyState.a().checkIfValid();
        proxyState.b().a(columnInfo.idIndex, value);
    }

    @Override
    public void realmSetStartTime(long value) {
        proxyState.a().checkIfValid();
        proxyState.b().a(columnInfo.startTimeIndex, value);
    }

    @Override
    public long realmGetStartTime() {
        proxyState.a().checkIfValid();
        return proxyState.b().c(columnInfo.startTimeIndex);
    }

    @Override
    public String realmGetState() {
        proxyState.a().checkIfValid();
        return proxyState.b().h(columnInfo.stateIndex);
    }

    @Override
    public void realmSetState(String value) {
        proxyState.a().checkIfValid();
        // A null state goes through o on the row instead of the string write, and the method
        // returns before reaching that write.
        if (value == null) {
            proxyState.b().o(columnInfo.stateIndex);
            return;
        }
        proxyState.b().a(columnInfo.stateIndex, value);
    }

    public static Table createTable(RealmSchemaInfo realmSchema) {
        Table table;
        // Columns are added only when hasTable reports the table absent. An existing table is
        // returned untouched, and its shape is left for validateTable to check.
        if (!realmSchema.hasTable("class_SyncJob")) {
            table = realmSchema.getTable("class_SyncJob");
            // The three columns go in as INTEGER, INTEGER and STRING, the types validateTable
            // later demands; only state gets true as the last argument.
            table.a(RealmFieldType.INTEGER, "id", false);
            table.a(RealmFieldType.INTEGER, "startTime", false);
            table.a(RealmFieldType.STRING, "state", true);
            // Both calls take the id column, the one validateTable expects table.f() to report.
            table.i(table.a("id"));
            table.b("id");
        } else {
            table = realmSchema.getTable("class_SyncJob");
        }
        return table;
    }

    public static SyncJobColumnInfo validateTable(RealmSchemaInfo realmSchema) {
        if (!realmSchema.hasTable("class_SyncJob")) {
            throw new RealmMigrationNeededException(realmSchema.getPath(), "The 'SyncJob' class is missing from the schema for this Realm.");
        }
        Table table = realmSchema.getTable("class_SyncJob");
        // The count is checked before any index is looked up, so a table with four columns fails
        // here with 'expected 3 but was 4'.
        if (table.c() != 3) {
            throw new RealmMigrationNeededException(realmSchema.getPath(), "Field count does not match - expected 3 but was " + table.c());
        }
        final SyncJobColumnInfo columnInfo = new SyncJobColumnInfo(realmSchema.getPath(), table);
        // A wrong type in any one of the three columns fails the whole check with one shared
        // message.
        if (table.c(columnInfo.idIndex) != RealmFieldType.INTEGER || table.c(columnInfo.startTimeIndex) != RealmFieldType.INTEGER
                || table.c(columnInfo.stateIndex) != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(realmSchema.getPath(), "Invalid type for field 'id', 'startTime' or 'state' in existing Realm file.");
        }
        if (table.f() != columnInfo.idIndex) {
            throw new RealmMigrationNeededException(realmSchema.getPath(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_SyncJob";
    }

    public static SyncJob copyOrUpdate(RealmInstance realm, SyncJob object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A proxy from a Realm on another thread is refused first, before the same-path shortcut
        // below could return it.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).v().a() != null && ((RealmObjectProxy) object).v().a().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object already managed by a Realm at this path is returned as is, with no copy and no
        // update.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).v().a() != null && ((RealmObjectProxy) object).v().a().getPath().equals(realm.getPath())) {
            return object;
        }
        // The cache is shared across one copy run, so a source object seen earlier maps back to
        // the managed object made for it then.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SyncJob) cachedRealmObject;
        }
        if (update) {
            // With update set, an existing row with the same id gets the source's startTime and
            // state, and id stays as the lookup key. If no row matches, or update is false, copy
            // creates a new object.
            SyncJob realmObject = realm.where(SyncJob.class).equalTo("id", object.realmGetId()).findFirst();
            if (realmObject != null) {
                cache.put(object, (RealmObjectProxy) realmObject);
                realmObject.realmSetStartTime(object.realmGetStartTime());
                realmObject.realmSetState(object.realmGetState());
                return realmObject;
            }
        }
        return copy(realm, object, cache);
    }

    static SyncJob copy(RealmInstance realm, SyncJob newObject, Map<RealmModel, RealmObjectProxy> cache) {
        // The object is created with the source id as its key and is cached before its other
        // fields are filled.
        SyncJob realmObject = realm.createObject(SyncJob.class, newObject.realmGetId());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.realmSetStartTime(newObject.realmGetStartTime());
        realmObject.realmSetState(newObject.realmGetState());
        return realmObject;
    }

    public static SyncJob createDetachedCopy(SyncJob realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheEntry<RealmModel>> cache) {
        SyncJob unmanagedObject;
        // Past maxDepth, or for a null source, nothing is copied. With currentDepth 2 and maxDepth
        // 1, the result is null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheEntry<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // A cached copy is reused unchanged when currentDepth is at least its entry's a. If
            // the object is reached again at a lower depth, say 1 against a recorded 2, the same
            // copy is refilled and a is set to 1.
            if (currentDepth >= cachedObject.a) {
                return (SyncJob) cachedObject.b;
            }
            unmanagedObject = (SyncJob) cachedObject.b;
            cachedObject.a = currentDepth;
        } else {
            unmanagedObject = new SyncJob();
            cache.put(realmObject, new RealmObjectProxy.CacheEntry<RealmModel>(currentDepth, unmanagedObject));
        }
        // All three fields, id included, are copied, because the target is a plain SyncJob with no
        // row behind it.
        unmanagedObject.realmSetId(realmObject.realmGetId());
        unmanagedObject.realmSetStartTime(realmObject.realmGetStartTime());
        unmanagedObject.realmSetState(realmObject.realmGetState());
        return unmanagedObject;
    }

    @Override
    public ProxyState v() {
        return proxyState;
    }
}
