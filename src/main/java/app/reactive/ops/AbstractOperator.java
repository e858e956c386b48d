/*
 * Base for Observable operators that keep the upstream source they subscribe to in a final field.
 */
package app.reactive.ops;

import io.reactivex.ObservableSource;
import io.reactivex.Observable;

public abstract class AbstractOperator<T, U> extends Observable<U> {
    public final ObservableSource<T> source;

    public AbstractOperator(ObservableSource<T> source) {
        this.source = source;
    }
}
