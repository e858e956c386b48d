package app.reactive.ops;

import reactive.Maybe;
import reactive.ObservableSource;

/**
 * Holds an upstream source as a Maybe. No subscription logic is defined here.
 */
public final class SingleSourceHolder<T> extends Maybe<T> {
    public final ObservableSource<T> source;

    public SingleSourceHolder(ObservableSource<T> source) {
        this.source = source;

    }
}
