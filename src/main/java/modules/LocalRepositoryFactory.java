/*
 * Wraps the given Repository in a new LocalRepository on every call; no instance is reused here.
 */
package modules;

import db.LocalRepository;
import db.Repository;

/** The card store (the DbHelper) over the app's database. */
public final class LocalRepositoryFactory {

    private LocalRepositoryFactory() {
    }

    public static LocalRepository provide(AppModule module, Repository repository) {
        return new LocalRepository(repository);
    }
}
