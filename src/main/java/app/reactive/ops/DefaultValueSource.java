package app.reactive.ops;

import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.internal.operators.observable.ObservableSingleSingle;

/**
 * Holds an upstream source and a value of type T: emits the only item, or the value when the source is
 * empty, and an error when it has more.
 */
public final class DefaultValueSource<T> extends Single<T> {
    public final ObservableSource<? extends T> source;
    public final T value;

    public DefaultValueSource(ObservableSource<? extends T> source, T value){
        this.source = source;
        this.value = value;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        new ObservableSingleSingle<T>(source, value).subscribe(observer);
    }


}
