package unnamed;

import android.content.Context;

/**
 * Stands in for an outside library that the main screen starts with the application context.
 * Which library it is cannot be told from the code, and nothing reads its state, so this
 * stand-in starts nothing.
 */
public final class AppInitializer {

    private AppInitializer() {
    }

    public static void initialize(Context context) {
    }
}
