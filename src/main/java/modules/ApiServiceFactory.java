/*
 * Hands back the ApiHelperImpl it is given, typed as ApiService; it creates nothing.
 */
package modules;

import app.api.ApiHelperImpl;
import app.api.ApiService;

/** The ApiService binding: the Retrofit-backed ApiHelperImpl. */
public final class ApiServiceFactory {

    private ApiServiceFactory() {
    }

    public static ApiService provide(AppModule module, ApiHelperImpl apiHelper) {
        return apiHelper;
    }
}
