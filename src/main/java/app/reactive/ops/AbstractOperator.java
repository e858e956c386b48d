package app.reactive.ops;

import reactive.ObservableSource;
import reactive.RequestSingle;

/**
 * Base for operators that wrap one upstream source, which subclasses subscribe to.
 */
public abstract class AbstractOperator<T, U> extends RequestSingle<U> {
    public final ObservableSource<T> source;

    public AbstractOperator(ObservableSource<T> source) {
        this.source = source;
    }
}
