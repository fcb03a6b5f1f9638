package unnamed;

import java.io.IOException;

/**
 * Writes a StringModel as a bare JSON string, not an object, and reads it back the same way.
 */
public class StringModelAdapter extends JsonTypeAdapter<StringModel> {

    @Override
    public void write(JsonOutput o, StringModel i) throws IOException {
        o.value(i.getName());
    }

    @Override
    public StringModel read(JsonInput o) throws IOException {
        // Throws if the next token is not a string, such as an object or null.
        String name = o.nextString();
        StringModel model = new StringModel();
        model.setName(name);
        return model;
    }
}
