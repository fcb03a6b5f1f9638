/*
 * Final IOException subtype that carries only a message text.
 */
package unnamed;

import java.io.IOException;

public final class JsonParseIOException extends IOException {
    private static final long serialVersionUID = 1;

    public JsonParseIOException(String message) {
        super(message);
    }
}
