/*
 * Local storage operations on RealmInstance: saving and deleting entities, reading a whole table
 * as a one-shot Observable, and recording a value per table name. Each operation opens the default
 * instance itself. The synchronous methods close it before returning, while the two Observable
 * methods keep it open until the stream terminates and then close it through RealmCloseOnTerminate
 * or RealmCloser.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class Repository {

    private static String TAG = Repository.class.getSimpleName();

    public <T extends IdentifiableEntity> boolean saveAll(List<T> elements) {
        // Null or empty input returns true without opening a realm.
        if ((elements != null) && (!elements.isEmpty())) {
            RealmInstance realm = null;
            try {
                realm = RealmInstance.getDefaultInstance();
                realm.beginTransaction();
                realm.copyToRealmOrUpdate(elements);
                realm.commitTransaction();
            } catch (Exception e) {
                e.printStackTrace();
                // realm is null only when getDefaultInstance itself threw, and then there is no
                // transaction to cancel.
                if (realm != null) {
                    realm.cancelTransaction();
                }
                return false;
            } finally {
                if ((realm != null) && (!realm.isClosed())) {
                    realm.close();
                }
            }
        }
        return true;
    }

    public <E extends RealmModel> Observable<List<E>> queryAll(QueryTransformer transformer, Class<E> modelClass) {
        Observable<List<E>> observable;
        // Opened outside the try and owned by the returned Observable, so it closes only when the
        // stream terminates after being subscribed, or here on failure.
        RealmInstance realm = RealmInstance.getDefaultInstance();
        try {
            // ResultsUnwrapper lets only loaded results through and first() takes the first of
            // them, so the Observable emits one copied list and completes.
            observable = transformer.transform(realm.where(modelClass)).findAll().asObservable()
                    .filter(ResultsUnwrapper.instance()).first()
                    .map(RealmCopier.create(realm)).doAfterTerminate(RealmCloseOnTerminate.create(realm));
        } catch (Exception e) {
            e.printStackTrace();
            closeRealmSafely(realm);
            // On failure the caller still gets one emission: an empty list.
            observable = Observable.just(new ArrayList());
        }
        return observable;
    }

    static void closeRealmSafely(RealmInstance realm) {
        if (!realm.isClosed()) {
            realm.close();
        }
    }

    public <E extends RealmModel> boolean deleteAll(Class<E> modelClass) {
        RealmInstance realm = RealmInstance.getDefaultInstance();
        try {
            realm.beginTransaction();
            // Catches Throwable, more than saveAll's Exception; the finally block closes the realm
            // on either return.
            realm.delete(modelClass);
            realm.commitTransaction();
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        } finally {
            realm.close();
        }
        return true;
    }

    public boolean delete(IdentifiableEntity element) {
        RealmInstance realm = RealmInstance.getDefaultInstance();
        realm.beginTransaction();
        // Deletes the rows with this id inside the transaction; true when there were any.
        boolean deleted = realm.where(element.getClass()).equalTo("mId", element.getId()).findAll().deleteAll();
        realm.commitTransaction();
        realm.close();
        return deleted;
    }

    public void saveEntry(Class<? extends IdentifiableEntity> clazz, String id) {
        // Pairs the model's ApiName table name with the id, the same pair that observeLastId later
        // looks up by table name.
        final TableValueEntity tableValueEntity = new TableValueEntity(TableNames.getTableName(clazz), id);
        RealmInstance realm = RealmInstance.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(tableValueEntity);
        realm.commitTransaction();
        realm.close();
    }

    public Observable<String> observeLastId(Class<? extends IdentifiableEntity> modelClass) {
        String tableName = TableNames.getTableName(modelClass);
        Observable<String> observable;
        RealmInstance realm = RealmInstance.getDefaultInstance();
        try {
            // Filters by table name, waits for the first loaded result, and maps it to a single id
            // string through IdExtractor.
            observable = realm.where(TableValueEntity.class).equalTo("mEntityTableName", tableName).findAll().asObservable()
                    .filter(ObservableResultsUnwrapper.instance()).first()
                    .map(IdExtractor.instance()).doAfterTerminate(RealmCloser.create(realm));
        } catch (Exception e) {
            Log.d(TAG, e.toString(), e);
            closeRealm(realm);
            // Failure emits an empty string, unlike the "0" that getIdValue gives when no rows
            // match.
            observable = Observable.just("");
        }
        return observable;
    }

    static String getIdValue(DataList models) {
        if ((models == null) || (models.isEmpty())) {
            // Example: no stored entry gives "0"; an entry whose value is "42" gives "42", and one
            // with an empty value also gives "0" through getIdOrDefault.
            return "0";
        }
        return ((TableValueEntity) models.get(0)).getIdOrDefault();
    }

    static void closeRealm(RealmInstance realm) {
        if (!realm.isClosed()) {
            realm.close();
        }
    }

}
