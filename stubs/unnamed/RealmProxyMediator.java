// Part of the in-memory stand-in for Realm's runtime: a module's generated link to its proxy classes.
package unnamed;

import io.realm.internal.Table;

import java.util.Map;
import java.util.Set;

public abstract class RealmProxyMediator {

    /** Creates the table of the model class when it is missing. */
    public abstract Table a(Class<? extends RealmModel> clazz, RealmSchemaInfo schemaInfo);

    /** Checks the table of the model class and returns its column indexes. */
    public abstract ColumnInfoBase b(Class<? extends RealmModel> clazz, RealmSchemaInfo schemaInfo);

    /** The table name of the model class. */
    public abstract String a(Class<? extends RealmModel> clazz);

    /** A new proxy of the model class, not yet bound to a Realm or a row. */
    public abstract <E extends RealmModel> E a(Class<E> clazz, ColumnInfoBase columnInfo);

    /** The model classes of the module. */
    public abstract Set<Class<? extends RealmModel>> a();

    /** Copies obj into the Realm, or with update overwrites the row with the same primary key. */
    public abstract <E extends RealmModel> E a(RealmInstance realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache);

    /** An unmanaged copy of a managed object, down to maxDepth links. */
    public abstract <E extends RealmModel> E a(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheEntry<RealmModel>> cache);

    public abstract boolean b();

    protected static void b(Class<? extends RealmModel> clazz) {
        if (clazz == null) {
            throw new NullPointerException("A class extending RealmObject must be provided");
        }
    }

    /**
     * This returns an IllegalArgumentException, whereas Realm's mediator returns a RealmException
     * with this message.
     */
    protected static RuntimeException c(Class<? extends RealmModel> clazz) {
        return new IllegalArgumentException(clazz + " is not part of the schema for this Realm.");
    }
}
