/*
 * Keeps one shared Gson instance, configured once, that turns JSON into single objects or typed
 * lists and turns objects back into JSON. StringModel values go through StringModelAdapter, so
 * they appear in JSON as bare strings.
 */
package unnamed;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public class JsonMapper {

    private JsonMapper() {
    }

    // fields declared by the managed base class are left out of the JSON
    private static Gson gson = new GsonBuilder()
            .registerTypeAdapter(StringModel.class, new StringModelAdapter())
            .setExclusionStrategies(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipClass(Class<?> clazz) {
                    return false;
                }

                @Override
                public boolean shouldSkipField(FieldAttributes f) {
                    return f.getDeclaringClass().equals(ManagedObjectChecker.class);
                }
            })
            .create();

    public static <T> List<T> fromJsonList(String json, Class<T> clazz) {
        // The ParameterizedType built here tells Gson the element class. For example,
        // Celebration.class yields a List of Celebration objects rather than a list of generic
        // maps. A null or empty json string yields null.
        List<T> list = gson.fromJson(json, new ListTypeToken<>(clazz));
        return list;
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public static String toJson(Object obj) {
        return gson.toJson(obj);
    }

    /**
     * A minimal description of List<T>: raw type List, one type argument, and no owner type
     * because List is a top-level interface.
     */
    static class ListTypeToken<T> implements ParameterizedType {
        private Class<?> type;

        public ListTypeToken(Class<T> clazz) {
            type = clazz;
        }

        @Override
        public Type[] getActualTypeArguments() {
            return new Type[] {type};
        }

        @Override
        public Type getRawType() {
            return List.class;
        }

        @Override
        public Type getOwnerType() {
            return null;
        }
    }
}
