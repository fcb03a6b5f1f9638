package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Repository {

    private static String TAG = Repository.class.getSimpleName();

    public <T extends IdentifiableEntity> boolean saveAll(List<T> elements) {
        // A null or empty list counts as success and never opens a realm.
        if ((elements != null) && (!elements.isEmpty())) {
            abu realm = null;
            try {
                realm = abu.m();
                realm.c();
                realm.a(elements);
                realm.d();
            } catch (Exception e) {
                e.printStackTrace();
                // Cancels the open transaction so the failed write leaves nothing behind.
                if (realm != null) {
                    realm.f();
                }
                return false;
            } finally {
                // Closes the realm only if it is not closed yet.
                if ((realm != null) && (!realm.l())) {
                    realm.close();
                }
            }
        }
        return true;
    }

    public <E extends acb> ajn<List<E>> queryAll(QueryTransformer transformer, Class<E> modelClass) {
        ajn<List<E>> observable;
        abu realm = abu.m();
        try {
            // The realm stays open until the stream ends, because results are copied out of it
            // first and it is closed on termination.
            observable = transformer.transform(realm.b(modelClass)).a().f()
                    .b(ResultsUnwrapper.instance()).d()
                    .d(RealmCopier.create(realm)).a(RealmCloseOnTerminate.create(realm));
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the caller gets a single empty list and not an error.
            observable = ajn.b(new ArrayList());
        }
        return observable;
    }

    static void closeRealmSafely(abu realm) {
        if (!realm.l()) {
            realm.close();
        }
    }

    public <E extends acb> boolean deleteAll(Class<E> modelClass) {
        abu realm = abu.m();
        try {
            realm.c();
            // All rows of modelClass are removed inside one transaction; any failure returns false
            // and the realm is always closed.
            realm.c(modelClass);
            realm.d();
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        } finally {
            realm.close();
        }
        return true;
    }

    public boolean exists(IdentifiableEntity element) {
        abu realm = abu.m();
        realm.c();
        // The query runs on a second instance from abu.m(), not on the realm that holds the
        // transaction.
        boolean exists = abu.m().b(element.getClass()).a("mId", element.getId()).a().d();
        realm.d();
        realm.close();
        return exists;
    }

    public void saveEntry(Class<? extends IdentifiableEntity> clazz, String id) {
        final TableValueEntity tableValueEntity = new TableValueEntity(TableNames.getTableName(clazz), id);
        abu realm = abu.m();
        realm.c();
        // Writes the table name and id pair inside its own transaction.
        realm.b(tableValueEntity);
        realm.d();
        realm.close();
    }

    public ajn<String> observeLastId(Class<? extends IdentifiableEntity> modelClass) {
        String tableName = TableNames.getTableName(modelClass);
        ajn<String> observable;
        abu realm = abu.m();
        try {
            observable = realm.b(TableValueEntity.class).a("mEntityTableName", tableName).a().f()
                    .b(ObservableResultsUnwrapper.instance()).d()
                    .d(IdExtractor.instance()).a(RealmCloser.create(realm));
        } catch (Exception e) {
            Log.d(TAG, e.toString(), e);
            // On failure the caller gets an empty string, and not "0", as the last id.
            observable = ajn.b("");
        }
        return observable;
    }

    static String getIdValue(acf models) {
        if ((models == null) || (models.isEmpty())) {
            // With no rows stored the last id is "0".
            return "0";
        }
        return ((TableValueEntity) models.a(0)).getIdOrDefault();
    }

    static void closeRealm(abu realm) {
        if (!realm.l()) {
            realm.close();
        }
    }

}
