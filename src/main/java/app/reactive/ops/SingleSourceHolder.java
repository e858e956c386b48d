package app.reactive.ops;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.ObservableSource;
import io.reactivex.internal.operators.observable.ObservableSingleMaybe;

/**
 * Holds an upstream source as a Maybe: its only item, nothing when it is empty, an error when it has more.
 */
public final class SingleSourceHolder<T> extends Maybe<T> {
    public final ObservableSource<T> source;

    public SingleSourceHolder(ObservableSource<T> source) {
        this.source = source;

    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        new ObservableSingleMaybe<T>(source).subscribe(observer);
    }
}
