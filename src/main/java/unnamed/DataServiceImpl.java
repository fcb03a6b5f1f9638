package unnamed;

import java.util.List;

public class DataServiceImpl implements DataService {
    private ApiService api;

    public DataServiceImpl(ApiService api) {
        this.api = api;
    }

    @Override
    public ajn<AuthResponse> login(Credentials credentials) {
        // The grant type is always "password", and the call is subscribed on the scheduler given
        // by anx.b().
        return this.api.login("password", credentials.getUsername(), credentials.getPassword(), ApiClient.basicAuthCredentials()).b(anx.b());
    }

    @Override
    public <T extends IdentifiableEntity> ajn<List<T>> fetchList(Class<T> modelClass, QueryParams params) {
        // The table name comes from the model's ApiName annotation; fetching a model without that
        // annotation throws.
        return this.api.queryTable(TableNames.getTableName(modelClass), params.getParams()).b(anx.b()).a(anx.a()).d(ModelListMapper.create(modelClass));
    }

    /**
     * Static so that ModelListMapper can call it; the response data is parsed into a list of
     * modelClass.
     */
    static List parseList(Class modelClass, DataHolder holder) {
        return new ListMapper(modelClass).a(holder);
    }

    @Override
    public <T extends IdentifiableEntity> ajn<List<T>> fetchListFiltered(Class<T> modelClass, String updatedSince, QueryParams params) {
        return this.api.queryUpdatedSince(TableNames.getTableName(modelClass), updatedSince, params.getParams()).b(anx.b()).a(anx.a()).d(FilteredModelListMapper.create(modelClass));
    }

    static List parseFilteredList(Class modelClass, DataHolder holder) {
        return new ListMapper(modelClass).a(holder);
    }
}
