/*
 * Returns the given AppPreferenceHelper as the PreferenceHelper interface without wrapping it, so
 * both types refer to one object.
 */
package modules;

import hd.AppPreferenceHelper;
import hd.PreferenceHelper;

/** The PreferenceHelper binding: the app's SharedPreferences-backed helper. */
public final class PreferenceHelperFactory {

    private PreferenceHelperFactory() {
    }

    public static PreferenceHelper provide(AppModule module, AppPreferenceHelper preferenceHelper) {
        return preferenceHelper;
    }
}
