/*
 * Reads the name from the module's field, so the module alone sets it.
 */
package modules;

/** The name of the SharedPreferences file that AppPreferenceHelper keeps. */
public final class PrefFileNameFactory {

    private PrefFileNameFactory() {
    }

    public static String provide(AppModule module) {
        return module.prefFileName;
    }
}
