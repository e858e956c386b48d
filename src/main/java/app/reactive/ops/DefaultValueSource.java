package app.reactive.ops;

import reactive.ObservableSource;
import reactive.Single;

/**
 * Holds an upstream source and a value of type T. No subscription logic is defined here.
 */
public final class DefaultValueSource<T> extends Single<T> {
    public final ObservableSource<? extends T> source;
    public final T value;

    public DefaultValueSource(ObservableSource<? extends T> source, T value){
        this.source = source;
        this.value = value;
    }


}
