package modules;

/** The name of the database file that Repository opens. */
public final class RepositoryProviderFactory {

    private RepositoryProviderFactory() {
    }

    public static String provide(AppModule module) {
        return module.databaseName;
    }
}
