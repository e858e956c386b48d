package app.reactive.ops;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Observable;

/**
 * Exposes a source as an Observable by handing each observer directly to it.
 */
public final class ObservableWrapper<T> extends Observable<T> {

    public final ObservableSource<T> source;

    public ObservableWrapper(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }
}
