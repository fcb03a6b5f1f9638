/*
 * Wraps a JSON response whose "data" field Gson maps into T.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class DataHolder<T> {

    @SerializedName(value = "data")
    protected T data;

    public T getData() {
        return data;
    }
}
