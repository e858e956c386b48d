/*
 * Makes a default Gson, with no adapters or options, on each call.
 */
package modules;

import com.google.gson.Gson;

/** The Gson shared by the preferences and the screens that read JSON. */
public final class GsonFactory {

    private GsonFactory() {
    }

    public static Gson provide(AppModule module) {
        return new Gson();
    }
}
