/*
 * Contract for login and the remote table reads, each returning an Observable; ListMapper is the
 * shared step that turns a response envelope into typed models.
 */
package unnamed;

import com.google.gson.JsonElement;
import rx.Observable;
import rx.functions.Func1;

import java.util.List;

public interface DataService {

    public Observable<AuthResponse> login(Credentials credentials);

    public <T extends IdentifiableEntity> Observable<List<T>> fetchList(Class<T> modelClass, QueryParams params);

    public <T extends IdentifiableEntity> Observable<List<T>> fetchListFiltered(Class<T> modelClass, String timestamp, QueryParams params);

    /**
     * Parses the data node of the response into a list of modelClass through JsonMapper.
     */
    static class ListMapper<T> implements Func1<DataHolder<JsonElement>, List<T>> {

        private Class<T> modelClass;

        public ListMapper(Class<T> modelClass) {
            this.modelClass = modelClass;
        }

        @Override
        public List<T> call(DataHolder<JsonElement> data) {
            // The data node is turned back into JSON text and parsed again, so JsonMapper decides
            // how each element becomes a model.
            return JsonMapper.fromJsonList(data.getData().toString(), modelClass);
        }

    }

}
