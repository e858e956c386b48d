/*
 * Reads the name straight from the module's field, so the module decides it.
 */
package modules;

/** The name of the database file that Repository opens. */
public final class DatabaseNameFactory {

    private DatabaseNameFactory() {
    }

    public static String provide(AppModule module) {
        return module.databaseName;
    }
}
