package modules;

import hd.AppPreferenceHelper;
import hd.PreferenceHelper;

/** The PreferenceHelper binding: the app's SharedPreferences-backed helper. */
public final class DataHelperFactory {

    private DataHelperFactory() {
    }

    public static PreferenceHelper provide(AppModule module, AppPreferenceHelper preferenceHelper) {
        return preferenceHelper;
    }
}
