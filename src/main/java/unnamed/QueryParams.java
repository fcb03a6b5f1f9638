/*
 * Holds query parameters collected by QueryParamsBuilder and handed to ApiService as a query map.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class QueryParams {

    private Map<String, String> params;

    private QueryParams(Map<String, String> params) {
        // Copying here means later puts on the same builder do not change params already built,
        // but getParams returns this map itself.
        this.params = new HashMap<>(params);
    }

    public static QueryParamsBuilder builder() {
        return new QueryParamsBuilder();
    }

    public Map<String, String> getParams() {
        return params;
    }

    public static class QueryParamsBuilder {
        private Map<String, String> params = new HashMap<>();

        public QueryParamsBuilder put(String key, String value) {
            // A repeated key keeps the last value put.
            params.put(key, value);
            return this;
        }

        public QueryParams build() {
            return new QueryParams(params);
        }
    }

}
