/*
 * Creates a fresh CompositeDisposable on every call, so disposing one caller's container leaves
 * the others untouched.
 */
package modules;

import io.reactivex.disposables.CompositeDisposable;

/** A new CompositeDisposable for each presenter or view model that asks. */
public final class CompositeDisposableFactory {

    private CompositeDisposableFactory() {
    }

    public static CompositeDisposable provide(AppModule module) {
        return new CompositeDisposable();
    }
}
