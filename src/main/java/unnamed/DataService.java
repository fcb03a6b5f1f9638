package unnamed;

import java.util.List;

public interface DataService {

    public ajn<AuthResponse> login(Credentials credentials);

    public <T extends IdentifiableEntity> ajn<List<T>> fetchList(Class<T> modelClass, QueryParams params);

    public <T extends IdentifiableEntity> ajn<List<T>> fetchListFiltered(Class<T> modelClass, String timestamp, QueryParams params);

    /**
     * Parses the data node of the response into a list of modelClass through JsonUtils.
     */
    static class ListMapper<T> implements akl<DataHolder<qk>, List<T>> {

        private Class<T> modelClass;

        public ListMapper(Class<T> modelClass) {
            this.modelClass = modelClass;
        }

        @Override
        public List<T> a(DataHolder<qk> data) {
            return JsonUtils.fromJsonList(data.getData().toString(), modelClass);
        }

    }

}
