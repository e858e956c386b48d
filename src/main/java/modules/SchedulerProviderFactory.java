/*
 * Each call builds a new AppSchedulerProvider; callers see only the SchedulerProvider interface.
 */
package modules;

import scheduler.AppSchedulerProvider;
import scheduler.SchedulerProvider;

/** A new SchedulerProvider for each presenter or view model that asks. */
public final class SchedulerProviderFactory {

    private SchedulerProviderFactory() {
    }

    public static SchedulerProvider provide(AppModule module) {
        return new AppSchedulerProvider();
    }
}
