package app.reactive.ops;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.ObservableSource;
import io.reactivex.internal.operators.observable.ObservableIgnoreElementsCompletable;

/**
 * Holds an upstream source as a Completable: its items are ignored, its completion or error passes on.
 */
public final class SourceHolder<T> extends Completable {

    public final ObservableSource<T> source;

    public SourceHolder(ObservableSource<T> source){
        this.source = source;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        new ObservableIgnoreElementsCompletable<T>(source).subscribe(observer);
    }


}
