/*
 * Copies the header map into an OkHttp Headers object, one name-value pair per entry.
 */
package modules;

import java.util.Map;

import okhttp3.Headers;

/** The fixed API headers as OkHttp Headers, for RetrofitFactory. */
public final class HeadersFactory {

    private HeadersFactory() {
    }

    public static Headers provide(AppModule module, Map<String, String> headers) {
        return Headers.of(headers);
    }
}
