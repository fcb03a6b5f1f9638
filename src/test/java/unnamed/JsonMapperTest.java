/*
 * Reads the Celebration table out of the server's data file and maps it with
 * JsonMapper.fromJsonList, checking the first row's id, date, country list and nested image.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

/** The JSON rules the API client's lists rest on: a Celebration row of the data file read into its model. */
public class JsonMapperTest {

    private static List<Celebration> celebrationTable() throws Exception {
        // The whole file is read as UTF-8 text.
        String data = new String(Files.readAllBytes(new File("stubs/server/apifactory-data.json").toPath()), StandardCharsets.UTF_8);
        // The top-level "tables" object holds each table under its name.
        JsonObject tables = new JsonParser().parse(data).getAsJsonObject().getAsJsonObject("tables");
        // The table is turned back into JSON text, because fromJsonList takes a string.
        return JsonMapper.fromJsonList(tables.get("Celebration").toString(), Celebration.class);
    }

    @Test
    public void celebrationRowMapsCountriesToStringModelsAndImagesToFiles() throws Exception {
        // Index 0 is the first row in the file, which relies on the mapper keeping the order.
        Celebration midsummer = celebrationTable().get(0);

        assertEquals("celebration-1", midsummer.getId());
        // The date is kept as a Long in milliseconds.
        assertEquals(Long.valueOf(1750507200000L), midsummer.getDate());
        assertEquals(3, midsummer.getCountries().size());
        // Each country becomes a StringModel; the second one is at index 1.
        assertEquals("Sweden", midsummer.getCountries().get(1).getName());
        // A nested image object becomes a FileEntity with its own id and path.
        assertEquals("file-003", midsummer.getImage3().getId());
        assertEquals("images/midsummer-3.jpg", midsummer.getImage3().getPath());
    }
}
