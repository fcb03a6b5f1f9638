/*
 * Maps Celebration objects onto rows of the class_CelebrationEntity table. Every accessor calls
 * proxyState.a().checkIfValid(), then reads or writes one column at the position ColumnInfo holds
 * for that field. createTable adds the nine columns and their link targets when the table is
 * absent, and validateTable checks an existing table field by field and returns the ColumnInfo
 * that proxies need. copyOrUpdate sends a Celebration into a Realm: it returns it as is,
 * overwrites the row with the same mId through updateObject, or adds a row through copy, sharing a
 * map so each source object is copied once. createDetachedCopy builds plain copies down to a depth
 * limit.
 */
package unnamed;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.LinkView;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each instance is bound to one row through proxyState. The three image fields link to FileEntity
 * rows and the country field is a list of StringModel links, so the setters for those fields
 * accept only objects that pass isValid and share this proxy's proxyState.a().
 */
public class CelebrationEntity extends Celebration implements CelebrationEntityInterface, RealmObjectProxy {


    /**
     * The nine stored field names, in the same order in which createTable adds them as columns,
     * wrapped unmodifiable so callers cannot alter the list.
     */
    private static final List<String> FIELD_NAMES;

    static {
        List<String> fieldNames = new ArrayList();
        fieldNames.add("mId");
        fieldNames.add("mTitle");
        fieldNames.add("mDescription");
        fieldNames.add("mDate");
        fieldNames.add("mDateEnd");
        fieldNames.add("mCountryId");
        fieldNames.add("mFirstImage");
        fieldNames.add("mSecondImage");
        fieldNames.add("mThirdImage");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Created in the constructor for Celebration.class. Its a() is what the setters compare
     * between objects to require the same Realm, and its b() is what every column read and write
     * goes through.
     */
    private final ProxyState proxyState;
    /**
     * Column positions for this class. The constructor casts the ColumnInfoBase it receives, so
     * passing any other ColumnInfoBase subclass throws ClassCastException.
     */
    private final CelebrationEntity.ColumnInfo columnInfo;
    /**
     * Cache for realmGetCountries: null until the first call, after which the same RealmList is
     * returned for the life of this proxy.
     */
    private RealmList<StringModel> countryIdList;

    /**
     * Only stores its arguments. The Realm and row are attached afterwards through v(), as
     * copyOrUpdate does with v().a(realmInstance) and v().a(table.g(rowIndex)) before the proxy is
     * used.
     */
    public CelebrationEntity(ColumnInfoBase columnInfoBase) {
        this.columnInfo = (CelebrationEntity.ColumnInfo)columnInfoBase;
        this.proxyState = new ProxyState(Celebration.class, this);
    }


    /**
     * Exposes the ProxyState to the static copy helpers and to other proxies' setters, which
     * compare v().a() identities to reject values from another Realm.
     */
    @Override
    public ProxyState v() {
        return proxyState;
    }

    /**
     * Returns the mId column. Whatever h(...) yields at idIndex is cast to String, so a null
     * column value comes back as null.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGetId() {
        proxyState.a().checkIfValid();
        return (java.lang.String) proxyState.b().h(columnInfo.idIndex);
    }


    /**
     * Writes mId. A null value goes to o(idIndex) and returns early; any other string goes to
     * a(idIndex, value). copy calls this right after the row was created with the same id.
     */
    @Override
    public void realmSetId(String value) {
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().o(this.columnInfo.idIndex);
            return;
        }
        proxyState.b().a(this.columnInfo.idIndex, value);
    }


    /**
     * Same read path as realmGetId, using titleIndex.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGetTitle() {
        proxyState.a().checkIfValid();
        return (java.lang.String) proxyState.b().h(columnInfo.titleIndex);
    }


    /**
     * Same null split as realmSetId: o(titleIndex) for null, a(titleIndex, value) otherwise.
     */
    @Override
    public void realmSetTitle(String value) {
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().o(this.columnInfo.titleIndex);
            return;
        }
        proxyState.b().a(this.columnInfo.titleIndex, value);
    }


    /**
     * Same read path as realmGetId, using descriptionIndex.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGetDescription() {
        proxyState.a().checkIfValid();
        return (java.lang.String) proxyState.b().h(columnInfo.descriptionIndex);
    }


    /**
     * Same null split as realmSetId, applied to descriptionIndex.
     */
    @Override
    public void realmSetDescription(String value) {
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().o(this.columnInfo.descriptionIndex);
            return;
        }
        proxyState.b().a(this.columnInfo.descriptionIndex, value);
    }


    /**
     * Reads mDate as a nullable Long. When n(dateIndex) is true the result is null; otherwise the
     * primitive from c(dateIndex) is boxed, so a stored 1500 comes back as Long 1500.
     */
    @SuppressWarnings("cast")
    @Override
    public Long realmGetDate() {
        proxyState.a().checkIfValid();
        return proxyState.b().n(columnInfo.dateIndex) ? null : proxyState.b().c(columnInfo.dateIndex);
    }


    /**
     * The null branch must return before value.longValue(), which would throw NullPointerException
     * when unboxing a null Long.
     */
    @Override
    public void realmSetDate(Long value) {
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().o(this.columnInfo.dateIndex);
            return;
        }
        proxyState.b().a(this.columnInfo.dateIndex, value.longValue());
    }


    /**
     * Reads mDateEnd through dateEndIndex, with the same null test as realmGetDate.
     */
    @SuppressWarnings("cast")
    @Override
    public Long realmGetDate2() {
        proxyState.a().checkIfValid();
        return proxyState.b().n(columnInfo.dateEndIndex) ? null : proxyState.b().c(columnInfo.dateEndIndex);
    }


    /**
     * Writes mDateEnd. Null goes to o(dateEndIndex) and returns before unboxing; other values are
     * written as a primitive long.
     */
    @Override
    public void realmSetDate2(Long value) {
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().o(this.columnInfo.dateEndIndex);
            return;
        }
        proxyState.b().a(this.columnInfo.dateEndIndex, value.longValue());
    }


    /**
     * Returns the mCountryId list as a RealmList<StringModel> built over l(countryIdIndex) and
     * this proxy's proxyState.a(). The same object is handed out on every later call.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<StringModel> realmGetCountries() {
        proxyState.a().checkIfValid();
        // use the cached value if available
        if (countryIdList != null) {
            return countryIdList;
        } else {
            LinkView linkView = proxyState.b().l(columnInfo.countryIdIndex);
            countryIdList = new RealmList<StringModel>(StringModel.class, linkView, proxyState.a());
            return countryIdList;
        }
    }


    /**
     * Replaces the whole mCountryId list. linkView.a() runs before the null check, so a null
     * argument still goes through it and then adds nothing. Each element is then added by its row
     * through b(...).
     */
    @Override
    public void realmSetCountries(RealmList<StringModel> value) {
        proxyState.a().checkIfValid();
        LinkView linkView = proxyState.b().l(columnInfo.countryIdIndex);
        linkView.a();
        if (value == null) {
            return;
        }
        // Checks happen per element inside the loop. For [x, y] where y fails, x has already been
        // passed to linkView.b before the IllegalArgumentException.
        for (RealmModel linkedObject : value) {
            if (!ManagedObjectChecker.isValid(linkedObject)) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // The test is reference identity: an element whose v().a() is a different object from
            // this proxy's proxyState.a() is rejected.
            if (((RealmObjectProxy) linkedObject).v().a() != proxyState.a()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // The element's row is passed as v().b().c(). An element that fails isValid never gets
            // here because the check above throws first.
            linkView.b(((RealmObjectProxy) linkedObject).v().b().c());
        }
    }


    /**
     * Returns null when k(firstImageIndex) is true. Otherwise it looks up a FileEntity through
     * proxyState.a().get, using the value from j(firstImageIndex).
     */
    @Override
    public FileEntity realmGetImage1() {
        proxyState.a().checkIfValid();
        if (proxyState.b().k(columnInfo.firstImageIndex)) {
            return null;
        }
        return proxyState.a().get(FileEntity.class, proxyState.b().j(columnInfo.firstImageIndex));
    }


    /**
     * Sets or clears mFirstImage. Null goes to m(firstImageIndex). Any other value must pass
     * isValid and share this proxy's Realm by identity, or IllegalArgumentException is thrown;
     * only then is its row passed to b(...), so a rejected value leaves the column unchanged.
     */
    @Override
    public void realmSetImage1(FileEntity value) {
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().m(columnInfo.firstImageIndex);
            return;
        }
        if(!(ManagedObjectChecker.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).v().a() != proxyState.a()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.b().b(columnInfo.firstImageIndex, ((RealmObjectProxy) value).v().b().c());
    }


    /**
     * Same lookup as realmGetImage1, for mSecondImage through secondImageIndex.
     */
    @Override
    public FileEntity realmGetImage2() {
        proxyState.a().checkIfValid();
        if (proxyState.b().k(columnInfo.secondImageIndex)) {
            return null;
        }
        return proxyState.a().get(FileEntity.class, proxyState.b().j(columnInfo.secondImageIndex));
    }


    /**
     * Same checks in the same order as realmSetImage1, applied to secondImageIndex.
     */
    @Override
    public void realmSetImage2(FileEntity value) {
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().m(columnInfo.secondImageIndex);
            return;
        }
        if(!(ManagedObjectChecker.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).v().a() != proxyState.a()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.b().b(columnInfo.secondImageIndex, ((RealmObjectProxy) value).v().b().c());
    }


    /**
     * Same lookup as realmGetImage1, for mThirdImage through thirdImageIndex.
     */
    @Override
    public FileEntity realmGetImage3() {
        proxyState.a().checkIfValid();
        if (proxyState.b().k(columnInfo.thirdImageIndex)) {
            return null;
        }
        return proxyState.a().get(FileEntity.class, proxyState.b().j(columnInfo.thirdImageIndex));
    }


    /**
     * Same checks in the same order as realmSetImage1, applied to thirdImageIndex.
     */
    @Override
    public void realmSetImage3(FileEntity value) {
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().m(columnInfo.thirdImageIndex);
            return;
        }
        if(!(ManagedObjectChecker.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).v().a() != proxyState.a()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.b().b(columnInfo.thirdImageIndex, ((RealmObjectProxy) value).v().b().c());
    }

    /**
     * Builds the table only when schemaInfo has none named class_CelebrationEntity; otherwise it
     * returns the existing one untouched, so a second call adds no columns.
     */
    public static Table createTable(RealmSchemaInfo schemaInfo) {
        Table table;
        // Columns are added in FIELD_NAMES order. The five scalar columns get true as the third
        // argument, and validateTable later requires table.a(index) to hold for each of them.
        if (!schemaInfo.hasTable("class_CelebrationEntity")) {
            table = schemaInfo.getTable("class_CelebrationEntity");
            table.a(RealmFieldType.STRING, "mId", true);
            table.a(RealmFieldType.STRING, "mTitle", true);
            table.a(RealmFieldType.STRING, "mDescription", true);
            table.a(RealmFieldType.INTEGER, "mDate", true);
            table.a(RealmFieldType.INTEGER, "mDateEnd", true);
            // A link target table is created first when missing, because getTable on the next line
            // passes that target table into the link column.
            if (!schemaInfo.hasTable("class_RealmString")) {
                RealmStringProxy.createTable(schemaInfo);
            }
            table.a(RealmFieldType.LIST, "mCountryId", schemaInfo.getTable("class_RealmString"));
            // The FileEntity check comes before each of the three image columns. Once the first
            // check creates the table, the next two find it present and skip creation.
            if (!schemaInfo.hasTable("class_FileEntity")) {
                FileEntityRealmProxy.createTable(schemaInfo);
            }
            table.a(RealmFieldType.OBJECT, "mFirstImage", schemaInfo.getTable("class_FileEntity"));
            if (!schemaInfo.hasTable("class_FileEntity")) {
                FileEntityRealmProxy.createTable(schemaInfo);
            }
            table.a(RealmFieldType.OBJECT, "mSecondImage", schemaInfo.getTable("class_FileEntity"));
            if (!schemaInfo.hasTable("class_FileEntity")) {
                FileEntityRealmProxy.createTable(schemaInfo);
            }
            table.a(RealmFieldType.OBJECT, "mThirdImage", schemaInfo.getTable("class_FileEntity"));
            // mId's position from a("mId") goes to i(...), then the name goes to b(...).
            // validateTable requires f() to equal that position and j(...) to hold for it, and
            // otherwise reports a missing primary key or index.
            table.i(table.a("mId"));
            table.b("mId");
        } else {
            // An existing table is returned without comparing its columns; validateTable is what
            // checks them.
            table = schemaInfo.getTable("class_CelebrationEntity");
        }
        return table;
    }

    /**
     * Checks an existing class_CelebrationEntity table against the nine expected fields and
     * returns its ColumnInfo. Every mismatch throws RealmMigrationNeededException carrying
     * schemaInfo.getPath(). Checks run in field order, so only the first mismatch is reported.
     */
    public static CelebrationEntity.ColumnInfo validateTable(RealmSchemaInfo schemaInfo) {
        if (schemaInfo.hasTable("class_CelebrationEntity")) {
            Table table = schemaInfo.getTable("class_CelebrationEntity");
            // The count check comes first, so both an extra column and a missing one fail here.
            // For example, a table with 8 columns reports "expected 9 but was 8".
            if (table.c() != 9) {
                throw new RealmMigrationNeededException(schemaInfo.getPath(), "Field count does not match - expected 9 but was " + table.c());
            } else {
                // Maps each of the nine column names from b(i) to its type from c(i), so the field
                // checks below look fields up by name regardless of position.
                Map<String,RealmFieldType> columnTypes = new HashMap();
                for(long i = 0; i < 9; ++i) {
                    columnTypes.put(table.b(i), table.c(i));
                }
                // Built before the field checks so that the nullability and link checks can read
                // its column positions.
                CelebrationEntity.ColumnInfo columnInfo = new CelebrationEntity.ColumnInfo(schemaInfo.getPath(), table);
                // For each field the order is presence, then type, then any extra rules. For
                // example, a table whose mDate column is STRING passes mId, mTitle and
                // mDescription, then fails with "Invalid type 'Long' for field 'mDate'".
                if (!columnTypes.containsKey("mId")) {
                    throw new RealmMigrationNeededException(schemaInfo.getPath(), "Missing field 'mId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                } else if (columnTypes.get("mId") != RealmFieldType.STRING) {
                    throw new RealmMigrationNeededException(schemaInfo.getPath(), "Invalid type 'String' for field 'mId' in existing Realm file.");
                } else if (!table.a(columnInfo.idIndex)) {
                    throw new RealmMigrationNeededException(schemaInfo.getPath(), "@PrimaryKey field 'mId' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
                } else if (table.f() != table.a("mId")) {
                    throw new RealmMigrationNeededException(schemaInfo.getPath(), "Primary key not defined for field 'mId' in existing Realm file. Add @PrimaryKey.");
                } else if (!table.j(table.a("mId"))) {
                    throw new RealmMigrationNeededException(schemaInfo.getPath(), "Index not defined for field 'mId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
                } else if (!columnTypes.containsKey("mTitle")) {
                    throw new RealmMigrationNeededException(schemaInfo.getPath(), "Missing field 'mTitle' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                } else if (columnTypes.get("mTitle") != RealmFieldType.STRING) {
                    throw new RealmMigrationNeededException(schemaInfo.getPath(), "Invalid type 'String' for field 'mTitle' in existing Realm file.");
                } else if (!table.a(columnInfo.titleIndex)) {
                    throw new RealmMigrationNeededException(schemaInfo.getPath(), "Field 'mTitle' is required. Either set @Required to field 'mTitle' or migrate using RealmObjectSchema.setNullable().");
                } else if (!columnTypes.containsKey("mDescription")) {
                    throw new RealmMigrationNeededException(schemaInfo.getPath(), "Missing field 'mDescription' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                } else if (columnTypes.get("mDescription") != RealmFieldType.STRING) {
                    throw new RealmMigrationNeededException(schemaInfo.getPath(), "Invalid type 'String' for field 'mDescription' in existing Realm file.");
                } else if (!table.a(columnInfo.descriptionIndex)) {
                    throw new RealmMigrationNeededException(schemaInfo.getPath(), "Field 'mDescription' is required. Either set @Required to field 'mDescription' or migrate using RealmObjectSchema.setNullable().");
                } else if (!columnTypes.containsKey("mDate")) {
                    throw new RealmMigrationNeededException(schemaInfo.getPath(), "Missing field 'mDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                } else if (columnTypes.get("mDate") != RealmFieldType.INTEGER) {
                    throw new RealmMigrationNeededException(schemaInfo.getPath(), "Invalid type 'Long' for field 'mDate' in existing Realm file.");
                } else if (!table.a(columnInfo.dateIndex)) {
                    throw new RealmMigrationNeededException(schemaInfo.getPath(), "Field 'mDate' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'mDate' or migrate using RealmObjectSchema.setNullable().");
                } else if (!columnTypes.containsKey("mDateEnd")) {
                    throw new RealmMigrationNeededException(schemaInfo.getPath(), "Missing field 'mDateEnd' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                } else if (columnTypes.get("mDateEnd") != RealmFieldType.INTEGER) {
                    throw new RealmMigrationNeededException(schemaInfo.getPath(), "Invalid type 'Long' for field 'mDateEnd' in existing Realm file.");
                } else if (!table.a(columnInfo.dateEndIndex)) {
                    throw new RealmMigrationNeededException(schemaInfo.getPath(), "Field 'mDateEnd' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'mDateEnd' or migrate using RealmObjectSchema.setNullable().");
                } else if (!columnTypes.containsKey("mCountryId")) {
                    throw new RealmMigrationNeededException(schemaInfo.getPath(), "Missing field 'mCountryId'");
                } else if (columnTypes.get("mCountryId") != RealmFieldType.LIST) {
                    throw new RealmMigrationNeededException(schemaInfo.getPath(), "Invalid type 'RealmString' for field 'mCountryId'");
                } else if (!schemaInfo.hasTable("class_RealmString")) {
                    throw new RealmMigrationNeededException(schemaInfo.getPath(), "Missing class 'class_RealmString' for field 'mCountryId'");
                } else {
                    Table table1 = schemaInfo.getTable("class_RealmString");
                    // f(countryIdIndex).a(table1) must hold, which ties mCountryId to
                    // class_RealmString.
                    if (!table.f(columnInfo.countryIdIndex).a(table1)) {
                        throw new RealmMigrationNeededException(schemaInfo.getPath(), "Invalid RealmList type for field 'mCountryId': '" + table.f(columnInfo.countryIdIndex).l() + "' expected - was '" + table1.l() + "'");
                    } else if (!columnTypes.containsKey("mFirstImage")) {
                        throw new RealmMigrationNeededException(schemaInfo.getPath(), "Missing field 'mFirstImage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                    } else if (columnTypes.get("mFirstImage") != RealmFieldType.OBJECT) {
                        throw new RealmMigrationNeededException(schemaInfo.getPath(), "Invalid type 'FileEntity' for field 'mFirstImage'");
                    }else if (!schemaInfo.hasTable("class_FileEntity")) {
                    throw new RealmMigrationNeededException(schemaInfo.getPath(), "Missing class 'class_FileEntity' for field 'mFirstImage'");
                } else {
                    // Each of the three image columns is matched against class_FileEntity in the
                    // same way, nested one level deeper per field.
                    Table table2 = schemaInfo.getTable("class_FileEntity");
                    if (!table.f(columnInfo.firstImageIndex).a(table2)) {
                        throw new RealmMigrationNeededException(schemaInfo.getPath(), "Invalid RealmObject for field 'mFirstImage': '" + table.f(columnInfo.firstImageIndex).l() + "' expected - was '" + table2.l() + "'");
                    } else if (!columnTypes.containsKey("mSecondImage")) {
                        throw new RealmMigrationNeededException(schemaInfo.getPath(), "Missing field 'mSecondImage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                    } else if (columnTypes.get("mSecondImage") != RealmFieldType.OBJECT) {
                        throw new RealmMigrationNeededException(schemaInfo.getPath(), "Invalid type 'FileEntity' for field 'mSecondImage'");
                    }else if (!schemaInfo.hasTable("class_FileEntity")) {
                        throw new RealmMigrationNeededException(schemaInfo.getPath(), "Missing class 'class_FileEntity' for field 'mSecondImage'");
                    } else {
                        Table table3 = schemaInfo.getTable("class_FileEntity");
                        if (!table.f(columnInfo.secondImageIndex).a(table3)) {
                            throw new RealmMigrationNeededException(schemaInfo.getPath(), "Invalid RealmObject for field 'mSecondImage': '" + table.f(columnInfo.secondImageIndex).l() + "' expected - was '" + table3.l() + "'");
                        } else if (!columnTypes.containsKey("mThirdImage")) {
                            throw new RealmMigrationNeededException(schemaInfo.getPath(), "Missing field 'mThirdImage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                        } else if (columnTypes.get("mThirdImage") != RealmFieldType.OBJECT) {
                            throw new RealmMigrationNeededException(schemaInfo.getPath(), "Invalid type 'FileEntity' for field 'mThirdImage'");
                        }else if (!schemaInfo.hasTable("class_FileEntity")) {
                            throw new RealmMigrationNeededException(schemaInfo.getPath(), "Missing class 'class_FileEntity' for field 'mThirdImage'");
                        } else {
                            Table table4 = schemaInfo.getTable("class_FileEntity");
                            if (!table.f(columnInfo.thirdImageIndex).a(table4)) {
                                throw new RealmMigrationNeededException(schemaInfo.getPath(), "Invalid RealmObject for field 'mThirdImage': '" + table.f(columnInfo.thirdImageIndex).l() + "' expected - was '" + table4.l() + "'");
                            } else {
                                // Reached only when all nine fields passed every check.
                                return columnInfo;
                            }
                        }
                    }
                }
                }
            }
        } else {
            // A missing table is reported here rather than created; createTable is the method that
            // adds it.
            throw new RealmMigrationNeededException(schemaInfo.getPath(), "The 'CelebrationEntity' class is missing from the schema for this Realm.");
        }
    }

    /**
     * The table name that createTable and validateTable use.
     */
    public static String getTableName() {
        return "class_CelebrationEntity";
    }

    /**
     * Returns a managed Celebration for cacheObject. A proxy from another thread's Realm is
     * rejected, one already in a Realm with the same path is returned as is, and a source already
     * in map returns its mapped copy. Otherwise value chooses between updating the row with the
     * same mId and creating a new row.
     */
    public static Celebration copyOrUpdate(RealmInstance realmInstance, Celebration cacheObject, boolean value, Map<RealmModel, RealmObjectProxy> map) {
        // The thread test runs before the path test, so a proxy from another thread throws even
        // when its Realm has the same path. A plain Celebration that is not a RealmObjectProxy
        // skips both tests.
        if (cacheObject instanceof RealmObjectProxy && ((RealmObjectProxy)cacheObject).v().a() != null && ((RealmObjectProxy)cacheObject).v().a().threadId != realmInstance.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        } else if (cacheObject instanceof RealmObjectProxy && ((RealmObjectProxy)cacheObject).v().a() != null && ((RealmObjectProxy)cacheObject).v().a().getPath().equals(realmInstance.getPath())) {
            return cacheObject;
        } else {
            // map holds the sources already handled during this copy, so an object reached twice
            // through links yields one managed copy.
            RealmObjectProxy cachedRealmObject = map.get(cacheObject);
            if (cachedRealmObject != null) {
                return (Celebration)cachedRealmObject;
            }
            CelebrationEntity realmObject = null;
            // canUpdate starts as the caller's flag and drops to false when no row has the key,
            // while value itself is still passed on to copy unchanged.
            boolean canUpdate = value;
            if (canUpdate) {
                // look up an existing row by primary key so it can be updated in place
                Table table = realmInstance.getTable(Celebration.class);
                // pkColumnIndex comes from f(), the same value that validateTable requires to
                // equal mId's position.
                long pkColumnIndex = table.f();
                String primaryKeyValue = ((CelebrationEntityInterface)cacheObject).realmGetId();
                long rowIndex;
                // A null mId is looked up with l(pkColumnIndex), any other value with
                // a(pkColumnIndex, primaryKeyValue). The -1 test below treats -1 as no match.
                if (primaryKeyValue == null) {
                    rowIndex = table.l(pkColumnIndex);
                } else {
                    rowIndex = table.a(pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex != -1L) {
                    // The proxy gets its ColumnInfo from realmInstance.schema, then its Realm
                    // through v().a(realmInstance) and its row through v().a(table.g(rowIndex)).
                    realmObject = new CelebrationEntity(realmInstance.schema.getColumnInfo(Celebration.class));
                    realmObject.v().a(realmInstance);
                    realmObject.v().a(table.g(rowIndex));
                    // Recorded in map before updateObject runs, so links inside the source that
                    // lead back to cacheObject resolve to this proxy instead of being copied
                    // again.
                    map.put(cacheObject, realmObject);
                } else {
                    // Worked case: with value true and an id "x" that matches no row, rowIndex is
                    // -1, so canUpdate becomes false and copy(realmInstance, cacheObject, true,
                    // map) creates the row, still passing true to nested links.
                    canUpdate = false;
                }
            }
            if (canUpdate) {
                return updateObject(realmInstance, realmObject, cacheObject, map);
            } else {
                return copy(realmInstance, cacheObject, value, map);
            }
        }
    }

    /**
     * Creates a new row for cacheObject and copies every field into it, or returns the mapped copy
     * when map already has cacheObject.
     */
    public static Celebration copy(RealmInstance realmInstance, Celebration cacheObject, boolean value, Map<RealmModel, RealmObjectProxy> map) {
        RealmObjectProxy cacheEntry = map.get(cacheObject);
        if (cacheEntry != null) {
            return (Celebration)cacheEntry;
        } else {
            // The row is created with its primary key at this point. The later realmSetId call writes
            // the same value again.
            Celebration cacheReceiver = realmInstance.createObject(Celebration.class, ((CelebrationEntityInterface)cacheObject).realmGetId());
            // Mapped right after creation and before the links are copied, so a link chain that
            // returns to cacheObject finds cacheReceiver and does not create a second row.
            map.put(cacheObject, (RealmObjectProxy) cacheReceiver);
            ((CelebrationEntityInterface)cacheReceiver).realmSetId(((CelebrationEntityInterface)cacheObject).realmGetId());
            ((CelebrationEntityInterface)cacheReceiver).realmSetTitle(((CelebrationEntityInterface)cacheObject).realmGetTitle());
            ((CelebrationEntityInterface)cacheReceiver).realmSetDescription(((CelebrationEntityInterface)cacheObject).realmGetDescription());
            ((CelebrationEntityInterface)cacheReceiver).realmSetDate(((CelebrationEntityInterface)cacheObject).realmGetDate());
            ((CelebrationEntityInterface)cacheReceiver).realmSetDate2(((CelebrationEntityInterface)cacheObject).realmGetDate2());
            // Appends to the receiver's list without clearing it. Each item reuses its mapped copy
            // or is copied through RealmStringProxy.copyOrUpdate with the same value flag, and a
            // null source list adds nothing.
            RealmList<StringModel> countryIdList = ((CelebrationEntityInterface)cacheObject).realmGetCountries();
            if (countryIdList != null) {
                RealmList<StringModel> countryIdReceiverList = ((CelebrationEntityInterface)cacheReceiver).realmGetCountries();
                for (int i = 0; i < countryIdList.size(); ++i) {
                    StringModel countryIdItem = countryIdList.get(i);
                    StringModel cachecountryIdItem = (StringModel) map.get(countryIdItem);
                    if (cachecountryIdItem != null) {
                        countryIdReceiverList.add(cachecountryIdItem);
                    } else {
                        countryIdReceiverList.add(RealmStringProxy.copyOrUpdate(realmInstance, countryIdList.get(i), value, map));
                    }
                }
            }

            // Each image follows one rule: null sets null, a mapped source reuses the mapped
            // FileEntity, and anything else is copied through FileEntityRealmProxy.copyOrUpdate
            // with the same value flag.
            FileEntity firstImageObject = ((CelebrationEntityInterface)cacheObject).realmGetImage1();
            if (firstImageObject != null) {
                FileEntity cachefirstImage = (FileEntity) map.get(firstImageObject);
                if (cachefirstImage != null) {
                    ((CelebrationEntityInterface)cacheReceiver).realmSetImage1(cachefirstImage);
                } else {
                    ((CelebrationEntityInterface)cacheReceiver).realmSetImage1(FileEntityRealmProxy.copyOrUpdate(realmInstance, firstImageObject, value, map));
                }
            } else {
                ((CelebrationEntityInterface)cacheReceiver).realmSetImage1(null);
            }

            FileEntity secondImageObject = ((CelebrationEntityInterface)cacheObject).realmGetImage2();
            if (secondImageObject != null) {
                FileEntity cachesecondImage = (FileEntity) map.get(secondImageObject);
                if (cachesecondImage != null) {
                    ((CelebrationEntityInterface)cacheReceiver).realmSetImage2(cachesecondImage);
                } else {
                    ((CelebrationEntityInterface)cacheReceiver).realmSetImage2(FileEntityRealmProxy.copyOrUpdate(realmInstance, secondImageObject, value, map));
                }
            } else {
                ((CelebrationEntityInterface)cacheReceiver).realmSetImage2(null);
            }

            FileEntity thirdImageObject = ((CelebrationEntityInterface)cacheObject).realmGetImage3();
            if (thirdImageObject != null) {
                FileEntity cachethirdImage = (FileEntity) map.get(thirdImageObject);
                if (cachethirdImage != null) {
                    ((CelebrationEntityInterface)cacheReceiver).realmSetImage3(cachethirdImage);
                } else {
                    ((CelebrationEntityInterface)cacheReceiver).realmSetImage3(FileEntityRealmProxy.copyOrUpdate(realmInstance, thirdImageObject, value, map));
                }
            } else {
                ((CelebrationEntityInterface)cacheReceiver).realmSetImage3(null);
            }

            return cacheReceiver;
        }
    }


    /**
     * Builds an unmanaged Celebration from object, following links up to maxDepth levels. It
     * returns null when object is null or currentDepth is above maxDepth.
     */
    public static Celebration createDetachedCopy(Celebration object, int currentDepth, int maxDepth, Map<RealmModel, CacheEntry<RealmModel>> cache) {
        Celebration data;
        if (currentDepth <= maxDepth && object != null) {
            // cache keys source objects to entries made with new CacheEntry(currentDepth, data).
            // The entry's a is compared with currentDepth, and its b is the copy handed back.
            RealmObjectProxy.CacheEntry cacheEntry = (RealmObjectProxy.CacheEntry)cache.get(object);
            if (cacheEntry != null) {
                // A copy already made at this depth or a shallower one is returned as is. One made
                // deeper is reused but refilled, since from a shallower depth more link levels fit
                // under maxDepth. For example, an object first reached at depth 2 and then at
                // depth 1 gives 1 >= 2 false, so it is refilled and a becomes 1.
                if (currentDepth >= cacheEntry.a) {
                    return (Celebration)cacheEntry.b;
                }

                data = (Celebration)cacheEntry.b;
                cacheEntry.a = currentDepth;
            } else {
                // Cached before its fields are filled, so a link cycle back to object at a deeper
                // level hits the entry and returns this copy.
                data = new Celebration();
                cache.put(object, new RealmObjectProxy.CacheEntry(currentDepth, data));
            }
            ((CelebrationEntityInterface)data).realmSetId(((CelebrationEntityInterface)object).realmGetId());
            ((CelebrationEntityInterface)data).realmSetTitle(((CelebrationEntityInterface) object).realmGetTitle());
            ((CelebrationEntityInterface)data).realmSetDescription(((CelebrationEntityInterface) object).realmGetDescription());
            ((CelebrationEntityInterface)data).realmSetDate(((CelebrationEntityInterface) object).realmGetDate());
            ((CelebrationEntityInterface)data).realmSetDate2(((CelebrationEntityInterface) object).realmGetDate2());

            // At maxDepth the list is set to null instead of an empty list. Below it, a new
            // RealmList is attached and filled with copies made one level deeper.
            if (currentDepth == maxDepth) {
                ((CelebrationEntityInterface)data).realmSetCountries((RealmList<StringModel>) null);
            } else {
                RealmList<StringModel> managedcountryIdList = ((CelebrationEntityInterface)object).realmGetCountries();
                RealmList<StringModel> countryIdList = new RealmList<>();
                ((CelebrationEntityInterface)data).realmSetCountries(countryIdList);
                // Every item is copied at nextDepth with the same cache, so an item shared by
                // several lists maps to one copy.
                int nextDepth = currentDepth + 1;
                int size = managedcountryIdList.size();

                for(int i = 0; i < size; ++i) {
                    countryIdList.add(RealmStringProxy.createDetachedCopy(managedcountryIdList.get(i), nextDepth, maxDepth, cache));
                }
            }

            ((CelebrationEntityInterface)data).realmSetImage1(FileEntityRealmProxy.createDetachedCopy(((CelebrationEntityInterface) object).realmGetImage1(), currentDepth + 1, maxDepth, cache));
            ((CelebrationEntityInterface)data).realmSetImage2(FileEntityRealmProxy.createDetachedCopy(((CelebrationEntityInterface) object).realmGetImage2(), currentDepth + 1, maxDepth, cache));
            ((CelebrationEntityInterface)data).realmSetImage3(FileEntityRealmProxy.createDetachedCopy(((CelebrationEntityInterface) object).realmGetImage3(), currentDepth + 1, maxDepth, cache));
        } else {
            data = null;
        }

        return data;
    }



    /**
     * Overwrites every field of the existing row realmObject from realmObjectSource except mId,
     * which is the key the row was found by. Nested links go through copyOrUpdate with true.
     */
    static Celebration updateObject(RealmInstance realmInstance, Celebration realmObject, Celebration realmObjectSource, Map<RealmModel, RealmObjectProxy> map) {
            ((CelebrationEntityInterface)realmObject).realmSetTitle(((CelebrationEntityInterface)realmObjectSource).realmGetTitle());
            ((CelebrationEntityInterface)realmObject).realmSetDescription(((CelebrationEntityInterface)realmObjectSource).realmGetDescription());
            ((CelebrationEntityInterface)realmObject).realmSetDate(((CelebrationEntityInterface)realmObjectSource).realmGetDate());
            ((CelebrationEntityInterface)realmObject).realmSetDate2(((CelebrationEntityInterface)realmObjectSource).realmGetDate2());
            RealmList<StringModel> countryIdList = ((CelebrationEntityInterface)realmObjectSource).realmGetCountries();
            RealmList<StringModel> countryIdRealmList = ((CelebrationEntityInterface)realmObject).realmGetCountries();
            // The target list is cleared first so it ends up matching the source list; a null
            // source list leaves it empty.
            countryIdRealmList.clear();
            if (countryIdList != null) {
                for (int i = 0; i < countryIdList.size(); ++i) {
                    StringModel countryIdItem = countryIdList.get(i);
                    StringModel cachecountryIdItem = (StringModel) map.get(countryIdItem);
                    if (cachecountryIdItem != null) {
                        countryIdRealmList.add(cachecountryIdItem);
                    } else {
                        countryIdRealmList.add(RealmStringProxy.copyOrUpdate(realmInstance, countryIdList.get(i), true, map));
                    }
                }
            }

            // Images follow the same three cases as in copy, with true as the update flag.
            FileEntity firstImageObject = ((CelebrationEntityInterface)realmObjectSource).realmGetImage1();
            if (firstImageObject != null) {
                FileEntity cachefirstImage = (FileEntity) map.get(firstImageObject);
                if (cachefirstImage != null) {
                    ((CelebrationEntityInterface)realmObject).realmSetImage1(cachefirstImage);
                } else {
                    ((CelebrationEntityInterface)realmObject).realmSetImage1(FileEntityRealmProxy.copyOrUpdate(realmInstance, firstImageObject, true, map));
                }
            } else {
                ((CelebrationEntityInterface)realmObject).realmSetImage1(null);
            }

            FileEntity secondImageObject = ((CelebrationEntityInterface)realmObjectSource).realmGetImage2();
            if (secondImageObject != null) {
                FileEntity cachesecondImage = (FileEntity) map.get(secondImageObject);
                if (cachesecondImage != null) {
                    ((CelebrationEntityInterface)realmObject).realmSetImage2(cachesecondImage);
                } else {
                    ((CelebrationEntityInterface)realmObject).realmSetImage2(FileEntityRealmProxy.copyOrUpdate(realmInstance, secondImageObject, true, map));
                }
            } else {
                ((CelebrationEntityInterface)realmObject).realmSetImage2(null);
            }

            FileEntity thirdImageObject = ((CelebrationEntityInterface)realmObjectSource).realmGetImage3();
            if (thirdImageObject != null) {
                FileEntity cachethirdImage = (FileEntity) map.get(thirdImageObject);
                if (cachethirdImage != null) {
                    ((CelebrationEntityInterface)realmObject).realmSetImage3(cachethirdImage);
                } else {
                    ((CelebrationEntityInterface)realmObject).realmSetImage3(FileEntityRealmProxy.copyOrUpdate(realmInstance, thirdImageObject, true, map));
                }
            } else {
                ((CelebrationEntityInterface)realmObject).realmSetImage3(null);
            }

            return realmObject;
    }


    /**
     * Returns "Invalid object" when isValid fails. Otherwise it lists each field as {name:value},
     * with "null" for missing values.
     */
    @Override
    public String toString() {
        if (!(ManagedObjectChecker.isValid(this))) {
            return "Invalid object";
        } else {
            StringBuilder stringBuilder = new StringBuilder("CelebrationEntity = [");
            stringBuilder.append("{mId:");
            stringBuilder.append(realmGetId() != null ? realmGetId() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{mTitle:");
            stringBuilder.append(realmGetTitle() != null ? realmGetTitle() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{mDescription:");
            stringBuilder.append(getDescription() != null ? getDescription() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{mDate:");
            stringBuilder.append(realmGetDate() != null ? realmGetDate() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{mDateEnd:");
            stringBuilder.append(realmGetDate2() != null ? realmGetDate2() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{mCountryId:");
            // The country list shows only its size, and each image shows only "FileEntity" or
            // "null", as in "{mCountryId:RealmList<RealmString>[2]},{mFirstImage:null}".
            stringBuilder.append("RealmList<RealmString>[").append(realmGetCountries().size()).append("]");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{mFirstImage:");
            stringBuilder.append(realmGetImage1() != null ? "FileEntity" : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{mSecondImage:");
            stringBuilder.append(realmGetImage2() != null ? "FileEntity" : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{mThirdImage:");
            stringBuilder.append(realmGetImage3() != null ? "FileEntity" : "null");
            stringBuilder.append("}");
            stringBuilder.append("]");
            return stringBuilder.toString();
        }
    }



    /**
     * Column positions for the nine fields, looked up by name from one table. All are final, so a
     * ColumnInfo stays fixed for the table it was built from.
     */
    public static final class ColumnInfo extends ColumnInfoBase {

        public final long idIndex;
        public final long titleIndex;
        public final long descriptionIndex;
        public final long dateIndex;
        public final long dateEndIndex;
        public final long countryIdIndex;
        public final long firstImageIndex;
        public final long secondImageIndex;
        public final long thirdImageIndex;

        /**
         * Each position comes from getColumnIndex for its field name and is also put into
         * indicesMap under that name; addMappings receives the map once all nine entries are in.
         */
        ColumnInfo(String path, Table table) {
            Map<String, Long> indicesMap = new HashMap(9);
            this.idIndex = this.getColumnIndex(path, table, "CelebrationEntity", "mId");
            indicesMap.put("mId", this.idIndex);
            this.titleIndex = this.getColumnIndex(path, table, "CelebrationEntity", "mTitle");
            indicesMap.put("mTitle", this.titleIndex);
            this.descriptionIndex = this.getColumnIndex(path, table, "CelebrationEntity", "mDescription");
            indicesMap.put("mDescription", this.descriptionIndex);
            this.dateIndex = this.getColumnIndex(path, table, "CelebrationEntity", "mDate");
            indicesMap.put("mDate", this.dateIndex);
            this.dateEndIndex = this.getColumnIndex(path, table, "CelebrationEntity", "mDateEnd");
            indicesMap.put("mDateEnd", this.dateEndIndex);
            this.countryIdIndex = this.getColumnIndex(path, table, "CelebrationEntity", "mCountryId");
            indicesMap.put("mCountryId", this.countryIdIndex);
            this.firstImageIndex = this.getColumnIndex(path, table, "CelebrationEntity", "mFirstImage");
            indicesMap.put("mFirstImage", this.firstImageIndex);
            this.secondImageIndex = this.getColumnIndex(path, table, "CelebrationEntity", "mSecondImage");
            indicesMap.put("mSecondImage", this.secondImageIndex);
            this.thirdImageIndex = this.getColumnIndex(path, table, "CelebrationEntity", "mThirdImage");
            indicesMap.put("mThirdImage", this.thirdImageIndex);
            this.addMappings(indicesMap);
        }
    }
}
