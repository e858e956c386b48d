/*
 * Subscribes to the upstream source on a thread of the given Scheduler, while its signals pass
 * straight through to the downstream on whatever thread the source emits them. The downstream
 * receives its Disposable before the subscribe task is scheduled. That Disposable tracks both the
 * scheduled task, held in the observer's own reference, and the upstream subscription, so
 * disposing it cancels whichever of them exists.
 */
package app.reactive.ops;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;

public final class SubscribeOnOperator<T> extends AbstractOperator<T, T>{
    public final Scheduler scheduler;

    public SubscribeOnOperator(ObservableSource<T> source, Scheduler scheduler) {
        super(source);
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        SubscribeOnObserver<T> sp = new SubscribeOnObserver<T>(observer);
        // This is called on the subscribing thread before scheduling, so the downstream can
        // dispose even before the source is subscribed.
        observer.onSubscribe(sp);

        sp.setUpstream(scheduler.scheduleDirect(new SubscribeOnRunnable(sp)));
    }


    /**
     * This is an inner class so that run can reach the operator's source.
     */
    public final class SubscribeOnRunnable implements Runnable {
        public final SubscribeOnObserver<T> parent;

        public SubscribeOnRunnable(SubscribeOnObserver<T> parent){
            this.parent = parent;
        }

        @Override
        public void run() {
            source.subscribe(parent);
        }
    }

    public static final class SubscribeOnObserver<T> extends java.util.concurrent.atomic.AtomicReference<Disposable> implements Observer<T>, Disposable{
        public final Observer<? super T> downstream;
        public final java.util.concurrent.atomic.AtomicReference<Disposable> upstreamDisposable;

        public SubscribeOnObserver(Observer<? super T> downstream){
            this.downstream = downstream;
            this.upstreamDisposable = new java.util.concurrent.atomic.AtomicReference<Disposable>();
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void onSubscribe(Disposable s) {
            DisposableHelper.setOnce(upstreamDisposable, s);
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        public void setUpstream(Disposable s){
            // If dispose ran before scheduleDirect returned, this reference already holds the
            // disposed marker, and setOnce disposes the new task instead.
            DisposableHelper.setOnce(this, s);
        }

        @Override
        public void dispose() {

            DisposableHelper.dispose(upstreamDisposable);
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            // Reads only the scheduled-task reference, which dispose marks as disposed.
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }
    }

}
