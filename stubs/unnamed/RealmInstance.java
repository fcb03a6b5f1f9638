// Part of the in-memory stand-in for Realm's runtime: the Realm, an open handle on one store.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * As with Realm, each thread gets one instance per store, counted on each open and released on
 * each close; the instance is closed when the count is back to zero.
 */
public class RealmInstance {

    private static final Map<String, RealmSchemaInfo> STORES = new HashMap<String, RealmSchemaInfo>();
    private static final Map<List<Object>, RealmInstance> OPEN = new HashMap<List<Object>, RealmInstance>();
    private static RealmConfiguration defaultConfiguration;

    public final long threadId = Thread.currentThread().getId();
    public final RealmSchemaInfo schema;
    private int references;
    private long versionAtBegin;
    private Map<Table, List<Object[]>> snapshot;

    private RealmInstance(RealmSchemaInfo schema) {
        this.schema = schema;
    }

    public interface Transaction {
        void execute(RealmInstance realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    /** The app's io.realm.DefaultRealmModule. */
    public static Object getDefaultModule() {
        return RealmSchemaInfo.newInstance("io.realm.DefaultRealmModule");
    }

    /** Opens the store of the default configuration, building it on first use. */
    public static synchronized RealmInstance getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("No default configuration: call setDefaultConfiguration first.");
        }
        RealmSchemaInfo store = STORES.get(defaultConfiguration.name);
        if (store == null) {
            store = new RealmSchemaInfo(defaultConfiguration);
            STORES.put(defaultConfiguration.name, store);
        }
        return open(store);
    }

    private static synchronized RealmInstance open(RealmSchemaInfo store) {
        List<Object> key = Arrays.<Object>asList(Thread.currentThread().getId(), store);
        RealmInstance realm = OPEN.get(key);
        if (realm == null) {
            realm = new RealmInstance(store);
            OPEN.put(key, realm);
        }
        realm.references++;
        return realm;
    }

    /**
     * Any thread may close this instance here, whereas Realm throws IllegalStateException when it
     * is closed on a thread other than the one that opened it.
     */
    public void close() {
        synchronized (RealmInstance.class) {
            if (references > 0 && --references == 0) {
                OPEN.remove(Arrays.<Object>asList(threadId, schema));
            }
        }
    }

    boolean isInTransaction() {
        return snapshot != null;
    }

    public boolean isClosed() {
        synchronized (RealmInstance.class) {
            return references == 0;
        }
    }

    public void checkIfValid() {
        if (isClosed()) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    public String getPath() {
        // This is only the configuration name, whereas Realm returns the full path of the file.
        return schema.getPath();
    }

    /** Waits until no other transaction runs, then keeps a copy of the store for cancelTransaction. */
    public void beginTransaction() {
        // A second begin on the same thread re-enters the lock and replaces the snapshot; Realm
        // throws IllegalStateException instead.
        schema.writeLock.lock();
        versionAtBegin = schema.version();
        snapshot = schema.snapshot();
    }

    public void commitTransaction() {
        boolean changed = schema.version() != versionAtBegin;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            schema.mainThreadVersion = schema.version();
        }
        snapshot = null;
        schema.writeLock.unlock();
        if (changed) {
            schema.notifyListeners();
        }
    }

    /** Undoes the writes since beginTransaction. */
    public void cancelTransaction() {
        schema.restore(snapshot);
        snapshot = null;
        schema.writeLock.unlock();
    }

    /** Runs the transaction on a new thread with its own instance, then calls back on the main looper. */
    public void executeTransactionAsync(final Transaction transaction, final Transaction.OnSuccess onSuccess, final Transaction.OnError onError) {
        final RealmSchemaInfo store = schema;
        new Thread(() -> {
            RealmInstance realm = open(store);
            Throwable failure = null;
            realm.beginTransaction();
            try {
                transaction.execute(realm);
                realm.commitTransaction();
            } catch (Throwable e) {
                realm.cancelTransaction();
                failure = e;
            } finally {
                realm.close();
            }
            final Throwable error = failure;
            // The callbacks always run on the main looper here, whereas Realm posts them to the
            // looper of the calling thread.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (error == null) {
                    onSuccess.onSuccess();
                } else {
                    onError.onError(error);
                }
            });
        }, "RealmAsyncTransaction").start();
    }

    public Table getTable(Class<? extends RealmModel> modelClass) {
        return schema.getTable(schema.getMediator(modelClass).a(modelClass));
    }

    /** A proxy of the model class bound to that row. */
    public <E extends RealmModel> E get(Class<E> modelClass, long rowIndex) {
        E object = schema.getMediator(modelClass).a(modelClass, schema.getColumnInfo(modelClass));
        ProxyState proxyState = ((RealmObjectProxy) object).v();
        proxyState.a(this);
        proxyState.a(getTable(modelClass).g(rowIndex));
        return object;
    }

    /**
     * No transaction is required here, whereas Realm throws IllegalStateException on writes
     * outside one.
     */
    public <E extends RealmModel> E createObject(Class<E> modelClass) {
        return get(modelClass, getTable(modelClass).addRow());
    }

    /** Creates a row holding primaryKey in the table's primary key column; the key must be new. */
    public <E extends RealmModel> E createObject(Class<E> modelClass, Object primaryKey) {
        Table table = getTable(modelClass);
        Object key = primaryKey instanceof Number ? ((Number) primaryKey).longValue() : primaryKey;
        if (!table.find(Arrays.asList(table.f()), Arrays.asList(key)).isEmpty()) {
            throw new IllegalArgumentException("Primary key value already exists: " + primaryKey);
        }
        long row = table.addRow();
        table.set(row, table.f(), primaryKey);
        return get(modelClass, row);
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        return copyAll(objects, false);
    }

    /** Copies the object in, overwriting the row with the same primary key when there is one. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return copy(object, true);
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        return copyAll(objects, true);
    }

    private <E extends RealmModel> List<E> copyAll(Iterable<E> objects, boolean update) {
        List<E> copies = new ArrayList<E>();
        for (E object : objects) {
            copies.add(copy(object, update));
        }
        return copies;
    }

    private <E extends RealmModel> E copy(E object, boolean update) {
        return schema.getMediator(modelClass(object)).a(this, object, update, new HashMap<RealmModel, RealmObjectProxy>());
    }

    /** Unmanaged copies of managed objects, with all their links. */
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<E>();
        Map<RealmModel, RealmObjectProxy.CacheEntry<RealmModel>> cache = new HashMap<RealmModel, RealmObjectProxy.CacheEntry<RealmModel>>();
        for (E object : objects) {
            copies.add(schema.getMediator(modelClass(object)).a(object, Integer.MAX_VALUE, cache));
        }
        return copies;
    }

    /** The model class of an object: the superclass of a proxy, else its own class. */
    @SuppressWarnings("unchecked")
    private static Class<? extends RealmModel> modelClass(RealmModel object) {
        Class<?> objectClass = object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass();
        return (Class<? extends RealmModel>) objectClass;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> modelClass) {
        return new RealmQuery<E>(this, modelClass);
    }

    /** Deletes every object of the model class. */
    public void delete(Class<? extends RealmModel> modelClass) {
        Table table = getTable(modelClass);
        schema.deleteRows(table, table.find(new ArrayList<Long>(), new ArrayList<Object>()));
    }
}
