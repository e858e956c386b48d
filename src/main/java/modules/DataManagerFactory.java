/*
 * Hands back the given AppDataManager typed as DataManager; it makes no new object.
 */
package modules;

import app.data.AppDataManager;
import app.data.DataManager;

/** The DataManager binding: the one AppDataManager. */
public final class DataManagerFactory {

    private DataManagerFactory() {
    }

    public static DataManager provide(AppModule module, AppDataManager dataManager) {
        return dataManager;
    }
}
