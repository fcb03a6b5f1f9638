/*
 * Implements DataService on top of ApiService. Table reads take the table name from the model's
 * ApiName annotation, run the call on the IO scheduler, then parse on the computation scheduler
 * through the mapper objects, which call back into parseList and parseFilteredList.
 */
package unnamed;

import rx.Observable;
import rx.schedulers.Schedulers;

import java.util.List;

public class DataServiceImpl implements DataService {
    private ApiService api;

    public DataServiceImpl(ApiService api) {
        this.api = api;
    }

    @Override
    public Observable<AuthResponse> login(Credentials credentials) {
        // The grant type is always "password", and the call is subscribed on the scheduler given
        // by Schedulers.io().
        return this.api.login("password", credentials.getUsername(), credentials.getPassword(), ApiClient.basicAuthCredentials()).subscribeOn(Schedulers.io());
    }

    @Override
    public <T extends IdentifiableEntity> Observable<List<T>> fetchList(Class<T> modelClass, QueryParams params) {
        // Example: for FileEntity the request is GET db/File with the map from params, and each
        // response emits one parsed list.
        return this.api.queryTable(TableNames.getTableName(modelClass), params.getParams()).subscribeOn(Schedulers.io()).observeOn(Schedulers.computation()).map(ModelListMapper.create(modelClass));
    }

    /**
     * Raw types let the untyped mapper classes call this; both parse methods go through ListMapper
     * in the same way.
     */
    static List parseList(Class modelClass, DataHolder holder) {
        return new ListMapper(modelClass).call(holder);
    }

    @Override
    public <T extends IdentifiableEntity> Observable<List<T>> fetchListFiltered(Class<T> modelClass, String updatedSince, QueryParams params) {
        return this.api.queryUpdatedSince(TableNames.getTableName(modelClass), updatedSince, params.getParams()).subscribeOn(Schedulers.io()).observeOn(Schedulers.computation()).map(FilteredModelListMapper.create(modelClass));
    }

    static List parseFilteredList(Class modelClass, DataHolder holder) {
        return new ListMapper(modelClass).call(holder);
    }
}
