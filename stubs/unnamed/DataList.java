// Part of the in-memory stand-in for Realm's runtime: the live results of a query (RealmResults).
package unnamed;

import android.os.Looper;

import io.realm.internal.Table;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.Subscriptions;

/**
 * Reads the matching rows again whenever the table has changed, so it always shows the store as
 * it is now. Each element is a new proxy bound to its row.
 */
public class DataList<E extends RealmModel> extends AbstractList<E> {

    private final RealmInstance realm;
    private final Class<E> modelClass;
    private final Table table;
    private final List<Long> columns;
    private final List<Object> values;
    private List<Long> rows;
    private long version = -1;

    DataList(RealmInstance realm, Class<E> modelClass, List<Long> columns, List<Object> values) {
        this.realm = realm;
        this.modelClass = modelClass;
        this.table = realm.getTable(modelClass);
        this.columns = new ArrayList<Long>(columns);
        this.values = new ArrayList<Object>(values);
    }

    private synchronized List<Long> rows() {
        long tableVersion = Looper.myLooper() != Looper.getMainLooper() ? table.version()
                : realm.isInTransaction() ? realm.schema.version() : realm.schema.mainThreadVersion;
        if (tableVersion != version) {
            rows = table.find(columns, values);
            version = tableVersion;
        }
        return rows;
    }

    @Override
    public E get(int location) {
        return realm.get(modelClass, rows().get(location));
    }

    @Override
    public int size() {
        return rows().size();
    }

    /** Queries run at once here, so results are always loaded. */
    public boolean isLoaded() {
        return true;
    }

    /** Deletes the matching rows; false when there were none. */
    public boolean deleteAll() {
        List<Long> deleted = rows();
        realm.schema.deleteRows(table, deleted);
        return !deleted.isEmpty();
    }

    /**
     * Emits these results at once, then again on the main looper after each commit that changed
     * the store, until unsubscribed or the Realm is closed.
     */
    public Observable<DataList<E>> asObservable() {
        return Observable.unsafeCreate(new Observable.OnSubscribe<DataList<E>>() {
            @Override
            public void call(final Subscriber<? super DataList<E>> subscriber) {
                final Runnable listener = new Runnable() {
                    @Override
                    public void run() {
                        if (!subscriber.isUnsubscribed() && !realm.isClosed()) {
                            subscriber.onNext(DataList.this);
                        }
                    }
                };
                realm.schema.listeners.add(listener);
                subscriber.add(Subscriptions.create(() -> realm.schema.listeners.remove(listener)));
                subscriber.onNext(DataList.this);
            }
        });
    }
}
