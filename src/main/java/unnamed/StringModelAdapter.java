/*
 * Makes a StringModel appear in JSON as a bare string. write emits its name, and read takes a
 * string token, which nextString also accepts as a number, and wraps it in a new StringModel.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class StringModelAdapter extends TypeAdapter<StringModel> {

    @Override
    public void write(JsonWriter o, StringModel i) throws IOException {
        o.value(i.getName());
    }

    @Override
    public StringModel read(JsonReader o) throws IOException {
        String name = o.nextString();
        StringModel model = new StringModel();
        model.setName(name);
        return model;
    }
}
