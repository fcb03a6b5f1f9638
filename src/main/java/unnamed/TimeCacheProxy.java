/*
 * Backs TimestampedEntity with two nullable string columns, mEntityTableName and mQueryField, and
 * one long column, mTimeCache, in the table class_TimeCache. createTable builds the table when it
 * is absent, and validateTable checks an existing one field by field before returning the
 * TimeCacheColumnInfo that proxies are built with. When update is true, copyOrUpdate uses the
 * mEntityTableName value as a key against column table.f(). If that yields an index other than -1,
 * it overwrites the other two fields through update; otherwise copy creates a new object. Every
 * copying path shares a cache map, so each source object yields one result.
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

public class TimeCacheProxy extends TimestampedEntity implements TimeCacheInterface, RealmObjectProxy {
    /**
     * Field names in declaration order, wrapped as unmodifiable so the shared static list cannot
     * change.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("mEntityTableName");
        fieldNames.add("mQueryField");
        fieldNames.add("mTimeCache");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Set from the constructor argument; the cast fails with ClassCastException for any
     * ColumnInfoBase other than TimeCacheColumnInfo.
     */
    private final TimeCacheColumnInfo columnInfo;
    private final ProxyState proxyState;

    /**
     * Resolves all three column indexes once per table, so accessors avoid name lookups; the map,
     * sized for these three entries, passes the same indexes to addMappings by name.
     */
    public static final class TimeCacheColumnInfo extends ColumnInfoBase {
        public final long mEntityTableNameIndex;
        public final long mQueryFieldIndex;
        public final long mTimeCacheIndex;

        TimeCacheColumnInfo(String path, Table table) {
            final Map<String, Long> map = new HashMap<String, Long>(3);
            this.mEntityTableNameIndex = getColumnIndex(path, table, "TimeCache", "mEntityTableName");
            map.put("mEntityTableName", mEntityTableNameIndex);
            this.mQueryFieldIndex = getColumnIndex(path, table, "TimeCache", "mQueryField");
            map.put("mQueryField", mQueryFieldIndex);
            this.mTimeCacheIndex = getColumnIndex(path, table, "TimeCache", "mTimeCache");
            map.put("mTimeCache", mTimeCacheIndex);
            addMappings(map);
        }
    }

    public TimeCacheProxy(ColumnInfoBase columnInfoBase) {
        this.columnInfo = (TimeCacheColumnInfo) columnInfoBase;
        this.proxyState = new ProxyState<TimestampedEntity>(TimestampedEntity.class, this);
    }

    @Override
    public String getMEntityTableName() {
        proxyState.a().checkIfValid();
        return (java.lang.String) proxyState.b().h(columnInfo.mEntityTableNameIndex);
    }

    @Override
    public void setMEntityTableName(String value) {
        proxyState.a().checkIfValid();
        // Null is routed to o(index) and text to a(index, value); setMQueryField does the same
        // with an early return instead of an else branch.
        if (value == null) {
            proxyState.b().o(columnInfo.mEntityTableNameIndex);
        } else {
            proxyState.b().a(columnInfo.mEntityTableNameIndex, (String) value);
        }
    }

    @Override
    public String getMQueryField() {
        proxyState.a().checkIfValid();
        return (java.lang.String) proxyState.b().h(columnInfo.mQueryFieldIndex);
    }

    @Override
    public void setMQueryField(String value) {
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().o(columnInfo.mQueryFieldIndex);
            return;
        }
        proxyState.b().a(columnInfo.mQueryFieldIndex, (String) value);
    }

    @Override
    public long getMTimeCache() {
        proxyState.a().checkIfValid();
        return (long) proxyState.b().c(columnInfo.mTimeCacheIndex);
    }

    @Override
    public void setMTimeCache(long value) {
        proxyState.a().checkIfValid();
        // With a primitive parameter this setter needs no null branch, unlike the two string
        // setters.
        proxyState.b().a(columnInfo.mTimeCacheIndex, (long) value);
    }

    public static Table createTable(RealmSchemaInfo realmSchema) {
        Table table;
        // The column declarations, the i(...) calls and b("mEntityTableName") run only for a new
        // table; an existing table is returned unchecked. The third argument is true for both
        // strings and false for mTimeCache, and validateTable later requires a(index) to be true
        // and false respectively.
        if(!realmSchema.hasTable("class_TimeCache")) {
            table = realmSchema.getTable("class_TimeCache");
            table.a(RealmFieldType.STRING, "mEntityTableName", true);
            table.a(RealmFieldType.STRING, "mQueryField", true);
            table.a(RealmFieldType.INTEGER, "mTimeCache", false);
            // i(...) is applied to exactly the two string columns that validateTable later tests
            // with j(...); mTimeCache gets neither.
            table.i(table.a("mEntityTableName"));
            table.i(table.a("mQueryField"));
            // Names the column that validateTable compares with table.f(), which is the column
            // copyOrUpdate searches with the mEntityTableName value.
            table.b("mEntityTableName");
        } else {
            table = realmSchema.getTable("class_TimeCache");
        }
        return table;
    }

    public static TimeCacheColumnInfo validateTable(RealmSchemaInfo realmSchema) {
        if (!realmSchema.hasTable("class_TimeCache")) {
            throw new RealmMigrationNeededException(realmSchema.getPath(), "The 'TimeCache' class is missing from the schema for this Realm.");
        }
        Table table = realmSchema.getTable("class_TimeCache");
        final long columnCount = table.c();
        // Exactly three columns are required before any field is checked, so a fourth column fails
        // here even if the three expected ones are correct.
        if (columnCount != 3) {
            throw new RealmMigrationNeededException(realmSchema.getPath(), "Field count does not match - expected 3 but was " + columnCount);
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.b(i), table.c(i));
        }

        // Built before the field checks because the a(index) checks below need its indexes.
        final TimeCacheColumnInfo columnInfo = new TimeCacheColumnInfo(realmSchema.getPath(), table);

        // Checks run per field in declaration order and stop at the first failure. If mQueryField
        // is missing and mTimeCache also has the wrong type, only the mQueryField message is
        // thrown.
        if (!columnTypes.containsKey("mEntityTableName")) {
            throw new RealmMigrationNeededException(realmSchema.getPath(), "Missing field 'mEntityTableName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mEntityTableName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(realmSchema.getPath(), "Invalid type 'String' for field 'mEntityTableName' in existing Realm file.");
        }
        if (!table.a(columnInfo.mEntityTableNameIndex)) {
            throw new RealmMigrationNeededException(realmSchema.getPath(), "@PrimaryKey field 'mEntityTableName' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // mEntityTableName must also be the column table.f() reports, and it must pass j(...), the
        // same test mQueryField faces below.
        if (table.f() != table.a("mEntityTableName")) {
            throw new RealmMigrationNeededException(realmSchema.getPath(), "Primary key not defined for field 'mEntityTableName' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.j(table.a("mEntityTableName"))) {
            throw new RealmMigrationNeededException(realmSchema.getPath(), "Index not defined for field 'mEntityTableName' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("mQueryField")) {
            throw new RealmMigrationNeededException(realmSchema.getPath(), "Missing field 'mQueryField' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mQueryField") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(realmSchema.getPath(), "Invalid type 'String' for field 'mQueryField' in existing Realm file.");
        }
        if (!table.a(columnInfo.mQueryFieldIndex)) {
            throw new RealmMigrationNeededException(realmSchema.getPath(), "Field 'mQueryField' is required. Either set @Required to field 'mQueryField' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!table.j(table.a("mQueryField"))) {
            throw new RealmMigrationNeededException(realmSchema.getPath(), "Index not defined for field 'mQueryField' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("mTimeCache")) {
            throw new RealmMigrationNeededException(realmSchema.getPath(), "Missing field 'mTimeCache' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mTimeCache") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(realmSchema.getPath(), "Invalid type 'long' for field 'mTimeCache' in existing Realm file.");
        }
        // Inverse of the string checks: a true a(index) for mTimeCache fails, which matches the
        // false that createTable passes for this column.
        if (table.a(columnInfo.mTimeCacheIndex)) {
            throw new RealmMigrationNeededException(realmSchema.getPath(), "Field 'mTimeCache' does support null values in the existing Realm file. Use corresponding boxed type for field 'mTimeCache' or migrate using RealmObjectSchema.setNullable().");
        }

        return columnInfo;
    }

    public static String getTableName() {
        return "class_TimeCache";
    }

    @SuppressWarnings("cast")
    public static TimestampedEntity copyOrUpdate(RealmInstance realm, TimestampedEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A proxy from another thread throws, and one already bound to a realm at this path is
        // returned unchanged before the cache or any search is tried.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).v().a() != null && ((RealmObjectProxy)object).v().a().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).v().a() != null && ((RealmObjectProxy)object).v().a().getPath().equals(realm.getPath())) {
            return object;
        }
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TimestampedEntity) cachedRealmObject;
        } else {
            TimestampedEntity realmObject = null;
            // There are three outcomes. With update false, the search is skipped and the object is
            // copied. With update true and a -1 result, canUpdate becomes false and the object is
            // also copied. With update true and a match, a new proxy set up with realm and
            // table.g(rowIndex) is overwritten through update.
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(TimestampedEntity.class);
                long pkColumnIndex = table.f();
                String value = ((TimeCacheInterface) object).getMEntityTableName();
                long rowIndex;
                // A null key takes the separate call table.l(pkColumnIndex); a(pkColumnIndex,
                // value) is only used with a non-null string.
                if (value == null) {
                    rowIndex = table.l(pkColumnIndex);
                } else {
                    rowIndex = table.a(pkColumnIndex, value);
                }
                // -1 means no row with this primary key exists
                if (rowIndex != -1L) {
                    realmObject = new TimeCacheProxy(realm.schema.getColumnInfo(TimestampedEntity.class));
                    ((RealmObjectProxy)realmObject).v().a(realm);
                    ((RealmObjectProxy)realmObject).v().a(table.g(rowIndex));
                    // Cached before update runs, so the same source met again with this cache
                    // resolves to this proxy instead of repeating the search.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } else {
                    canUpdate = false;
                }
            }

            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    public static TimestampedEntity copy(RealmInstance realm, TimestampedEntity newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TimestampedEntity) cachedRealmObject;
        } else {
            // The source's mEntityTableName is passed to createObject and also copied by the
            // setter below. The new object is cached before its fields are filled, so a repeated
            // source resolves to it.
            TimestampedEntity realmObject = realm.createObject(TimestampedEntity.class, ((TimeCacheInterface) newObject).getMEntityTableName());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((TimeCacheInterface) realmObject).setMEntityTableName(((TimeCacheInterface) newObject).getMEntityTableName());
            ((TimeCacheInterface) realmObject).setMQueryField(((TimeCacheInterface) newObject).getMQueryField());
            ((TimeCacheInterface) realmObject).setMTimeCache(((TimeCacheInterface) newObject).getMTimeCache());
            return realmObject;
        }
    }

    public static TimestampedEntity createDetachedCopy(TimestampedEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheEntry<RealmModel>> cache) {
        TimestampedEntity unmanagedObject;
        // A null source or a currentDepth above maxDepth returns null, for example currentDepth 2
        // with maxDepth 1.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheEntry<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (TimestampedEntity) cachedObject.b;
            } else {
                // Seen again at a lower depth, for example 0 after an earlier 2: the same object
                // is kept, its entry is lowered, and all three fields are copied again.
                unmanagedObject = (TimestampedEntity) cachedObject.b;
                cachedObject.a = currentDepth; // Update cache with lower depth

            }
        } else {
            // On a first visit a new TimestampedEntity is cached with currentDepth, and then all
            // three fields are copied into it.
            unmanagedObject = new TimestampedEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheEntry<RealmModel>(currentDepth, unmanagedObject));
        }
        ((TimeCacheInterface) unmanagedObject).setMEntityTableName(((TimeCacheInterface) realmObject).getMEntityTableName());
        ((TimeCacheInterface) unmanagedObject).setMQueryField(((TimeCacheInterface) realmObject).getMQueryField());
        ((TimeCacheInterface) unmanagedObject).setMTimeCache(((TimeCacheInterface) realmObject).getMTimeCache());
        return unmanagedObject;
    }

    /**
     * Copies only mQueryField and mTimeCache onto the found object; mEntityTableName is left as is
     * because copyOrUpdate located the object by that value.
     */
    static TimestampedEntity update(RealmInstance realm, TimestampedEntity realmObject, TimestampedEntity newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((TimeCacheInterface) realmObject).setMQueryField(((TimeCacheInterface) newObject).getMQueryField());
        ((TimeCacheInterface) realmObject).setMTimeCache(((TimeCacheInterface) newObject).getMTimeCache());
        return realmObject;
    }

    @Override
    public String toString() {
        // Invalid objects print 'Invalid object'; otherwise the output looks like TimeCache =
        // [{mEntityTableName:a},{mQueryField:b},{mTimeCache:5}], with null strings shown as null.
        if (!ManagedObjectChecker.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TimeCache = [");
        stringBuilder.append("{mEntityTableName:");
        stringBuilder.append(getMEntityTableName() != null ? getMEntityTableName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mQueryField:");
        stringBuilder.append(getMQueryField() != null ? getMQueryField() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mTimeCache:");
        stringBuilder.append(getMTimeCache());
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

        // Uses the same three values as equals, starting from 17 with multiplier 31, and folds the
        // long by XOR of its halves. For example, rowIndex 4294967299 (2^32 + 3) XORs with 1 to
        // give 4294967298, which casts to int 2.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another TimeCacheProxy of the exact class can match, so a plain TimestampedEntity
        // gives false.
        if (o == null || getClass() != o.getClass()) return false;

        TimeCacheProxy aTimeCache = (TimeCacheProxy)o;

        String path = proxyState.a().getPath();
        String otherPath = aTimeCache.proxyState.a().getPath();
        // Path, l() and c() must all agree, with a null string equal only to null; these are the
        // values hashCode mixes.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().l();
        String otherTableName = aTimeCache.proxyState.b().b().l();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.b().c() != aTimeCache.proxyState.b().c()) return false;

        return true;
    }

}
