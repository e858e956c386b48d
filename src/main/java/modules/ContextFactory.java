/*
 * Returns the Application itself as the Context, so holding it ties nothing to an activity's life.
 */
package modules;

import android.app.Application;
import android.content.Context;

/** The Context binding: the application itself. */
public final class ContextFactory {

    private ContextFactory() {
    }

    public static Context provide(AppModule module, Application application) {
        return application;
    }
}
