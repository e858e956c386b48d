package app.reactive.ops;

import reactive.Completable;
import reactive.ObservableSource;

/**
 * Holds an upstream source as a Completable. No subscription logic is defined here.
 */
public final class SourceHolder<T> extends Completable {

    public final ObservableSource<T> source;

    public SourceHolder(ObservableSource<T> source){
        this.source = source;
    }


}
