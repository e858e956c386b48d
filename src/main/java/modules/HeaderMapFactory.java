/*
 * Collections.singletonMap gives an immutable one-entry map, so adding or changing a header on it
 * throws UnsupportedOperationException.
 */
package modules;

import java.util.Collections;
import java.util.Map;

/**
 * The fixed headers that every API request carries, by name. The session's token is added to
 * each request apart, when it is sent (RetrofitFactory).
 */
public final class HeaderMapFactory {

    private HeaderMapFactory() {
    }

    public static Map<String, String> provide(AppModule module) {
        return Collections.singletonMap("Accept", "application/json");
    }
}
