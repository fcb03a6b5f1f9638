/*
 * Routes Realm's per-class schema and object operations for the app's module to
 * CelebrationEntity's static helpers. Celebration is its only model class. Every method given a
 * class or object compares its class with Celebration, calls the matching CelebrationEntity
 * method, and throws what c returns for any other class.
 */
package io.realm;

import io.realm.internal.Table;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import unnamed.Celebration;
import unnamed.CelebrationEntity;
import unnamed.ColumnInfoBase;
import unnamed.RealmInstance;
import unnamed.RealmModel;
import unnamed.RealmObjectProxy;
import unnamed.RealmProxyMediator;
import unnamed.RealmSchemaInfo;

/**
 * Mediator class for the module containing the classes: [Celebration]
 */
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Module membership is a single class, so adding a model means extending this set and every
     * branch below.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES =
            Collections.<Class<? extends RealmModel>>singleton(Celebration.class);

    @Override
    public Table a(Class<? extends RealmModel> clazz, RealmSchemaInfo schemaInfo) {
        // b(clazz) runs before the class test in each of the four methods given a Class.
        b(clazz);

        if (clazz.equals(Celebration.class)) {
            return CelebrationEntity.createTable(schemaInfo);
        } else {
            throw c(clazz);
        }
    }

    @Override
    public ColumnInfoBase b(Class<? extends RealmModel> clazz, RealmSchemaInfo schemaInfo) {
        b(clazz);

        if (clazz.equals(Celebration.class)) {
            return CelebrationEntity.validateTable(schemaInfo);
        } else {
            throw c(clazz);
        }
    }

    @Override
    public String a(Class<? extends RealmModel> clazz) {
        b(clazz);

        if (clazz.equals(Celebration.class)) {
            return CelebrationEntity.getTableName();
        } else {
            throw c(clazz);
        }
    }

    @Override
    public <E extends RealmModel> E a(Class<E> clazz, ColumnInfoBase columnInfo) {
        b(clazz);

        if (clazz.equals(Celebration.class)) {
            // A new CelebrationEntity is built around the given column info and cast back to the
            // requested type.
            return clazz.cast(new CelebrationEntity(columnInfo));
        } else {
            throw c(clazz);
        }
    }

    @Override
    public Set<Class<? extends RealmModel>> a() {
        return MODEL_CLASSES;
    }

    @Override
    public <E extends RealmModel> E a(RealmInstance realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A managed object is an instance of a proxy subclass, so its superclass is the model
        // class; an unmanaged Celebration is its own class. Either way, a Celebration reaches
        // CelebrationEntity.copyOrUpdate.
        @SuppressWarnings("unchecked") Class<E> clazz = (obj instanceof RealmObjectProxy)
                ? (Class<E>) obj.getClass().getSuperclass()
                : (Class<E>) obj.getClass();

        if (clazz.equals(Celebration.class)) {
            return clazz.cast(CelebrationEntity.copyOrUpdate(realm, (Celebration) obj, update, cache));
        } else {
            throw c(clazz);
        }
    }

    @Override
    public <E extends RealmModel> E a(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheEntry<RealmModel>> cache) {
        // Always takes the superclass, so realmObject must be a managed proxy; an unmanaged
        // Celebration would resolve to its parent class and throw. Copying starts at depth 0 and
        // goes up to maxDepth.
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(Celebration.class)) {
            return clazz.cast(CelebrationEntity.createDetachedCopy((Celebration) realmObject, 0, maxDepth, cache));
        } else {
            throw c(clazz);
        }
    }

    @Override
    public boolean b() {
        return true;
    }
}
