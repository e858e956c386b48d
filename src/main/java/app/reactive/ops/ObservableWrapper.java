package app.reactive.ops;

import reactive.ObservableSource;
import reactive.Observer;
import reactive.RequestSingle;

/**
 * Exposes a source as RequestSingle by handing each observer directly to it.
 */
public final class ObservableWrapper<T> extends RequestSingle<T> {

    public final ObservableSource<T> source;

    public ObservableWrapper(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }
}
