/*
 * Sets the helper's preferences after construction; until this runs, its authorization is null and
 * requests carry no Authorization header.
 */
package api;

import app.api.ApiHelperImpl;
import hd.AppPreferenceHelper;

/** Hands the API helper the preferences that hold the session's token. */
public final class ApiClientInjector {

    private ApiClientInjector() {
    }

    public static void inject(ApiHelperImpl instance, AppPreferenceHelper preferenceHelper) {
        instance.setPreferenceHelper(preferenceHelper);
    }
}
