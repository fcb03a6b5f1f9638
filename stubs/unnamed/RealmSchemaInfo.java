// Part of the in-memory stand-in for Realm's runtime: one store, its tables and its model classes.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import io.realm.internal.Table;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The store of one configuration name, shared by every RealmInstance that opens it. The store
 * itself is the lock of all its tables; writeLock lets one transaction run at a time.
 */
public class RealmSchemaInfo {

    final ReentrantLock writeLock = new ReentrantLock();
    /** Run on the main looper after each commit that changed the store. */
    final List<Runnable> listeners = new CopyOnWriteArrayList<Runnable>();

    private final String path;
    private final Map<String, Table> tables = new LinkedHashMap<String, Table>();
    private final Map<Class<? extends RealmModel>, RealmProxyMediator> mediators = new LinkedHashMap<Class<? extends RealmModel>, RealmProxyMediator>();
    private final Map<Class<? extends RealmModel>, ColumnInfoBase> columnInfos = new HashMap<Class<? extends RealmModel>, ColumnInfoBase>();

    /**
     * Finds each module's mediator as io.realm.<module>Mediator, creates the tables of all model
     * classes, then validates each against its model.
     */
    RealmSchemaInfo(RealmConfiguration configuration) {
        this.path = configuration.name;
        for (Object module : configuration.modules) {
            RealmProxyMediator mediator = (RealmProxyMediator) newInstance("io.realm." + module.getClass().getSimpleName() + "Mediator");
            for (Class<? extends RealmModel> modelClass : mediator.a()) {
                mediators.put(modelClass, mediator);
            }
        }
        for (Map.Entry<Class<? extends RealmModel>, RealmProxyMediator> entry : mediators.entrySet()) {
            entry.getValue().a(entry.getKey(), this);
        }
        for (Map.Entry<Class<? extends RealmModel>, RealmProxyMediator> entry : mediators.entrySet()) {
            columnInfos.put(entry.getKey(), entry.getValue().b(entry.getKey(), this));
        }
    }

    static Object newInstance(String className) {
        try {
            Constructor<?> constructor = Class.forName(className).getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + className, e);
        }
    }

    public synchronized boolean hasTable(String name) {
        return tables.containsKey(name);
    }

    /** The table with that name, created empty when it does not exist yet. */
    public synchronized Table getTable(String name) {
        Table table = tables.get(name);
        if (table == null) {
            table = new Table(name, this);
            tables.put(name, table);
        }
        return table;
    }

    public String getPath() {
        return path;
    }

    public ColumnInfoBase getColumnInfo(Class<? extends RealmModel> modelClass) {
        return columnInfos.get(modelClass);
    }

    RealmProxyMediator getMediator(Class<? extends RealmModel> modelClass) {
        RealmProxyMediator mediator = mediators.get(modelClass);
        if (mediator == null) {
            throw RealmProxyMediator.c(modelClass);
        }
        return mediator;
    }

    /** Deletes the rows and clears every link that pointed at them. */
    synchronized void deleteRows(Table table, List<Long> rows) {
        for (long row : rows) {
            table.removeRow(row);
            for (Table linking : tables.values()) {
                linking.removeLinksTo(table, row);
            }
        }
    }

    synchronized long version() {
        long version = 0;
        for (Table table : tables.values()) {
            version += table.version();
        }
        return version;
    }

    synchronized Map<Table, List<Object[]>> snapshot() {
        Map<Table, List<Object[]>> snapshot = new HashMap<Table, List<Object[]>>();
        for (Table table : tables.values()) {
            snapshot.put(table, table.copyRows());
        }
        return snapshot;
    }

    synchronized void restore(Map<Table, List<Object[]>> snapshot) {
        for (Map.Entry<Table, List<Object[]>> entry : snapshot.entrySet()) {
            entry.getKey().setRows(entry.getValue());
        }
    }

    /** The store version the main thread sees: changes of other threads count once delivered on its looper. */
    volatile long mainThreadVersion;

    /**
     * Listeners run only on the main looper here, whereas Realm calls each one on the looper of
     * the thread that added it.
     */
    void notifyListeners() {
        Handler mainThread = new Handler(Looper.getMainLooper());
        mainThread.post(() -> {
            mainThreadVersion = version();
            for (Runnable listener : listeners) {
                listener.run();
            }
        });
    }
}
