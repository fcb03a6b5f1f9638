/*
 * Routes schema and object operations for five model classes to their proxy classes: table
 * creation, validation, table names, new proxy instances, copy-or-update into a realm, and
 * detached copies. Each dispatch tests the same five classes in the same order and throws whatever
 * c returns for any other class. Adding a model therefore means adding a branch to every method
 * and an entry to MODEL_CLASSES. TimestampedEntity is served by TimeCacheProxy and StringModel by
 * RealmStringProxy, whose names do not follow the model names.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.Table;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import unnamed.FileEntity;
import unnamed.FileEntityRealmProxy;
import unnamed.RealmStringProxy;
import unnamed.StringModel;
import unnamed.SyncJob;
import unnamed.SyncJobRealmProxy;
import unnamed.TableValueEntity;
import unnamed.TableValueEntityRealmProxy;
import unnamed.TimeCacheProxy;
import unnamed.TimestampedEntity;
import unnamed.RealmInstance;
import unnamed.RealmModel;
import unnamed.ColumnInfoBase;
import unnamed.RealmSchemaInfo;
import unnamed.RealmObjectProxy;
import unnamed.RealmProxyMediator;

/**
 * Mediator class for the module containing the classes: [SyncJob, TableValueEntity, TimestampedEntity, FileEntity, StringModel]
 */
@RealmModule
class RealmApiFactoryModuleMediator extends RealmProxyMediator {

    /**
     * The five supported model classes, built once in the static block and wrapped as
     * unmodifiable, so callers of a() cannot change the set.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>();
        modelClasses.add(SyncJob.class);
        modelClasses.add(TableValueEntity.class);
        modelClasses.add(TimestampedEntity.class);
        modelClasses.add(FileEntity.class);
        modelClasses.add(StringModel.class);
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Creates the table for clazz from schemaInfo through the matching proxy's createTable.
     */
    @Override
    public Table a(Class<? extends RealmModel> clazz, RealmSchemaInfo schemaInfo) {
        b(clazz);

        if (clazz.equals(SyncJob.class)) {
            return SyncJobRealmProxy.createTable(schemaInfo);
        } else if (clazz.equals(TableValueEntity.class)) {
            return TableValueEntityRealmProxy.createTable(schemaInfo);
        } else if (clazz.equals(TimestampedEntity.class)) {
            return TimeCacheProxy.createTable(schemaInfo);
        } else if (clazz.equals(FileEntity.class)) {
            return FileEntityRealmProxy.createTable(schemaInfo);
        } else if (clazz.equals(StringModel.class)) {
            return RealmStringProxy.createTable(schemaInfo);
        } else {
            throw c(clazz);
        }
    }

    /**
     * Validates the existing table for clazz and returns the column info produced by the matching
     * proxy.
     */
    @Override
    public ColumnInfoBase b(Class<? extends RealmModel> clazz, RealmSchemaInfo schemaInfo) {
        b(clazz);

        if (clazz.equals(SyncJob.class)) {
            return SyncJobRealmProxy.validateTable(schemaInfo);
        } else if (clazz.equals(TableValueEntity.class)) {
            return TableValueEntityRealmProxy.validateTable(schemaInfo);
        } else if (clazz.equals(TimestampedEntity.class)) {
            return TimeCacheProxy.validateTable(schemaInfo);
        } else if (clazz.equals(FileEntity.class)) {
            return FileEntityRealmProxy.validateTable(schemaInfo);
        } else if (clazz.equals(StringModel.class)) {
            return RealmStringProxy.validateTable(schemaInfo);
        } else {
            throw c(clazz);
        }
    }

    /**
     * Returns the table name that the matching proxy reports for clazz.
     */
    @Override
    public String a(Class<? extends RealmModel> clazz) {
        b(clazz);

        if (clazz.equals(SyncJob.class)) {
            return SyncJobRealmProxy.getTableName();
        } else if (clazz.equals(TableValueEntity.class)) {
            return TableValueEntityRealmProxy.getTableName();
        } else if (clazz.equals(TimestampedEntity.class)) {
            return TimeCacheProxy.getTableName();
        } else if (clazz.equals(FileEntity.class)) {
            return FileEntityRealmProxy.getTableName();
        } else if (clazz.equals(StringModel.class)) {
            return RealmStringProxy.getTableName();
        } else {
            throw c(clazz);
        }
    }

    /**
     * Builds a new proxy instance around the given column info and casts it back to clazz; the
     * parameter shares its type's name.
     */
    @Override
    public <E extends RealmModel> E a(Class<E> clazz, ColumnInfoBase ColumnInfoBase) {
        b(clazz);

        if (clazz.equals(SyncJob.class)) {
            return clazz.cast(new SyncJobRealmProxy(ColumnInfoBase));
        } else if (clazz.equals(TableValueEntity.class)) {
            return clazz.cast(new TableValueEntityRealmProxy(ColumnInfoBase));
        } else if (clazz.equals(TimestampedEntity.class)) {
            return clazz.cast(new TimeCacheProxy(ColumnInfoBase));
        } else if (clazz.equals(FileEntity.class)) {
            return clazz.cast(new FileEntityRealmProxy(ColumnInfoBase));
        } else if (clazz.equals(StringModel.class)) {
            return clazz.cast(new RealmStringProxy(ColumnInfoBase));
        } else {
            throw c(clazz);
        }
    }

    /**
     * Returns the shared MODEL_CLASSES set itself, not a copy.
     */
    @Override
    public Set<Class<? extends RealmModel>> a() {
        return MODEL_CLASSES;
    }

    /**
     * Copies obj into realm, or updates it when update is true, through the matching proxy; the
     * cache is passed through unchanged.
     */
    @Override
    public <E extends RealmModel> E a(RealmInstance realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (obj instanceof RealmObjectProxy)
                ? (Class<E>) obj.getClass().getSuperclass()
                : (Class<E>) obj.getClass();

        // Dispatch uses the resolved model class, so a proxy instance of SyncJob reaches
        // SyncJobRealmProxy just as a plain SyncJob does.
        if (clazz.equals(SyncJob.class)) {
            return clazz.cast(SyncJobRealmProxy.copyOrUpdate(realm, (SyncJob) obj, update, cache));
        } else if (clazz.equals(TableValueEntity.class)) {
            return clazz.cast(TableValueEntityRealmProxy.copyOrUpdate(realm, (TableValueEntity) obj, update, cache));
        } else if (clazz.equals(TimestampedEntity.class)) {
            return clazz.cast(TimeCacheProxy.copyOrUpdate(realm, (TimestampedEntity) obj, update, cache));
        } else if (clazz.equals(FileEntity.class)) {
            return clazz.cast(FileEntityRealmProxy.copyOrUpdate(realm, (FileEntity) obj, update, cache));
        } else if (clazz.equals(StringModel.class)) {
            return clazz.cast(RealmStringProxy.copyOrUpdate(realm, (StringModel) obj, update, cache));
        } else {
            throw c(clazz);
        }
    }

    @Override
    public <E extends RealmModel> E a(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheEntry<RealmModel>> cache) {
        // The superclass is always taken, so realmObject is expected to be a proxy instance. Any
        // object whose superclass is not one of the five classes matches no branch and reaches c.
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(SyncJob.class)) {
            // Each detached copy starts at depth 0 and goes down to maxDepth; the cache is handed
            // to the proxy.
            return clazz.cast(SyncJobRealmProxy.createDetachedCopy((SyncJob) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TableValueEntity.class)) {
            return clazz.cast(TableValueEntityRealmProxy.createDetachedCopy((TableValueEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TimestampedEntity.class)) {
            return clazz.cast(TimeCacheProxy.createDetachedCopy((TimestampedEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FileEntity.class)) {
            return clazz.cast(FileEntityRealmProxy.createDetachedCopy((FileEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(StringModel.class)) {
            return clazz.cast(RealmStringProxy.createDetachedCopy((StringModel) realmObject, 0, maxDepth, cache));
        } else {
            throw c(clazz);
        }
    }

    /**
     * Returns true unconditionally.
     */
    @Override
    public boolean b() {
        return true;
    }
}
