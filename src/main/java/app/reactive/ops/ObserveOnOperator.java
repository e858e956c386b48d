/*
 * Re-emits an upstream Observable's signals on a worker of the given Scheduler. Upstream onNext,
 * onError and onComplete queue an item or record the terminal state, then call schedule().
 * schedule() starts the worker only when the work counter inherited from BasicIntQueueDisposable
 * moves up from zero, and run drains on the worker's thread. The queue is either a private
 * SpscLinkedArrayQueue or the upstream itself when it accepts fusion, and the downstream may in
 * turn fuse with this subscriber and poll it directly.
 */
package app.reactive.ops;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.fuseable.QueueDisposable;
import io.reactivex.internal.fuseable.SimpleQueue;
import io.reactivex.internal.observers.BasicIntQueueDisposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.internal.queue.SpscLinkedArrayQueue;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.internal.schedulers.TrampolineScheduler;

public final class ObserveOnOperator<T> extends AbstractOperator<T, T> {
    public final Scheduler scheduler;
    public final boolean delayError;
    public final int prefetch;

    public ObserveOnOperator(ObservableSource<T> source, Scheduler scheduler, boolean delayError, int prefetch) {
        super(source);
        this.scheduler = scheduler;
        this.delayError = delayError;
        this.prefetch = prefetch;
    }

    @Override
    public void subscribeActual(Observer<? super T> s) {
        // A trampoline scheduler runs work on the current thread, so the source is subscribed
        // directly, with no queue or worker.
        if (scheduler instanceof TrampolineScheduler) {
            source.subscribe(s);
        } else {
            Scheduler.Worker w = scheduler.createWorker();

            source.subscribe(new ObserveOnSubscriber<T>(s, w, delayError, prefetch));
        }
    }

    /**
     * Acts both as the Observer given to the upstream and as the Disposable and queue given
     * downstream; its int value counts pending drain requests.
     */
    public static final class ObserveOnSubscriber<T> extends BasicIntQueueDisposable<T> implements Observer<T>, Runnable{
        public final Observer<? super T> actual;
        public final Scheduler.Worker worker;
        public final boolean delayError;
        public final int prefetch;

        /**
         * Every branch of onSubscribe assigns this before actual.onSubscribe is called.
         */
        public SimpleQueue<T> queue;

        public Disposable upstream;

        public Throwable error;
        public volatile boolean done;
        public volatile boolean cancelled;

        /**
         * Holds QueueDisposable.SYNC or ASYNC, or zero when the upstream did not fuse.
         */
        public int sourceMode;


        /**
         * True when the downstream asked for async fusion, so run sends wake-up signals instead of
         * items.
         */
        public boolean outputFused;

        public ObserveOnSubscriber(Observer<? super T> actual, Scheduler.Worker worker, boolean delayError, int prefetch){
            this.actual = actual;
            this.worker = worker;
            this.delayError = delayError;
            this.prefetch = prefetch;
        }

        @Override
        public void onComplete() {
            if(done)
                return;
            done = true;
            schedule();
        }

        @Override
        public void onSubscribe(Disposable s) {
            if(DisposableHelper.validate(upstream, s)){
                upstream = s;
                if(s instanceof QueueDisposable){
                    QueueDisposable<T> qs = (QueueDisposable<T>) s;
                    // BOUNDARY tells the upstream that poll will be called on another thread.
                    int m = qs.requestFusion(QueueDisposable.ANY | QueueDisposable.BOUNDARY);
                    if(m == QueueDisposable.SYNC){
                        sourceMode = m;
                        queue = qs;
                        // In SYNC mode the upstream already holds every item, so it counts as done
                        // and a drain is scheduled at once, with no onNext expected.
                        done = true;

                        actual.onSubscribe(this);

                        schedule();
                        return;
                    }
                    if(m == QueueDisposable.ASYNC){
                        sourceMode = m;
                        queue = qs;

                        // In ASYNC mode, upstream onNext calls only signal that its own queue has
                        // data.
                        actual.onSubscribe(this);

                        return;
                    }
                }
                queue = new SpscLinkedArrayQueue<T>(prefetch);

                actual.onSubscribe(this);

            }
        }

        @Override
        public void onNext(T t) {
            if(done)
                return;
            // In ASYNC mode the value is not offered, because the item already sits in the fused
            // upstream queue.
            if(sourceMode != QueueDisposable.ASYNC)
                queue.offer(t);
            schedule();
        }

        @Override
        public void clear(){
            queue.clear();
        }

        /**
         * With delayError, termination waits until the queue is empty and then delivers the stored
         * error or completion. Without it, an error is delivered at once and queued items are
         * dropped, while completion still waits for an empty queue. Cancellation comes first and
         * clears the queue.
         */
        public boolean checkTerminated(boolean d, boolean empty, Observer<? super T> observer){
            if(cancelled){
                queue.clear();
                return true;
            }
            if(d){
                Throwable e = error;
                if(delayError){
                    if(empty){
                        cancelled = true;
                        if(e != null)
                            observer.onError(e);
                        else
                            observer.onComplete();
                        worker.dispose();
                        return true;
                    }
                }
                else {
                    if(e != null){
                        cancelled = true;
                        queue.clear();
                        observer.onError(e);
                        worker.dispose();
                        return true;
                    }
                    else if(empty){
                        cancelled = true;
                        observer.onComplete();
                        worker.dispose();
                        return true;
                    }
                }
            }
            return false;
        }

        @Override
        public void dispose() {
            if(!cancelled) {
                cancelled = true;
                upstream.dispose();
                worker.dispose();

                // A zero counter means no drain is running, so the queue is cleared here;
                // otherwise the running drain sees cancelled and clears the queue in
                // checkTerminated.
                if(getAndIncrement() == 0)
                    queue.clear();
            }
        }

        @Override
        public boolean isDisposed() {
            return cancelled;
        }

        @Override
        public boolean isEmpty() {
            return queue.isEmpty();
        }

        @Override
        public void onError(Throwable t) {
            if(done){
                RxJavaPlugins.onError(t);
                return;
            }
            error = t;
            done = true;
            schedule();
        }

        @Override
        public T poll() throws Exception {
            return queue.poll();
        }

        @Override
        public int requestFusion(int mode) {
            // Only asynchronous output fusion is granted; a request without the ASYNC bit gets
            // NONE.
            if((mode & QueueDisposable.ASYNC) != 0){
                outputFused = true;
                return QueueDisposable.ASYNC;
            }
            return QueueDisposable.NONE;
        }

        @Override
        public void run() {
            if(outputFused)
                drainFused();
            else
                drainNormal();
        }


        public void drainNormal() {

            int missed = 1;

            SimpleQueue<T> q = queue;
            Observer<? super T> observer = actual;

            for (;;) {

                if (checkTerminated(done, q.isEmpty(), observer)) {
                    return;
                }

                for (;;) {

                    // done is read before polling, so done followed by an empty poll means no item
                    // can still be arriving.
                    boolean d = done;
                    T v;

                    try {
                        v = q.poll();
                    } catch (Throwable ex) {
                        // Fatal errors are rethrown; any other poll failure cancels the upstream,
                        // drops the remaining items and goes downstream as onError.
                        Exceptions.throwIfFatal(ex);
                        cancelled = true;
                        upstream.dispose();
                        q.clear();
                        observer.onError(ex);
                        worker.dispose();
                        return;
                    }

                    boolean empty = v == null;

                    if (checkTerminated(d, empty, observer)) {
                        return;
                    }

                    if (empty) {
                        break;
                    }

                    observer.onNext(v);
                }

                // Subtracts the requests handled so far; if schedule() ran again meanwhile, the
                // loop repeats. For example, a counter of 3 leaves missed at 2, and the next pass
                // subtracts 2 to reach 0 and stop.
                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }

        public void drainFused() {
            int missed = 1;

            for (;;) {

                if (cancelled) {
                    return;
                }

                boolean d = done;

                Throwable ex = error;

                if (!delayError && d) {
                    if (ex != null) {
                        cancelled = true;
                        actual.onError(error);
                        worker.dispose();
                        return;
                    }
                }

                // In output fusion, onNext(null) only tells the downstream to poll this queue
                // itself.
                actual.onNext(null);

                // With delayError, a stored error reaches the downstream only here, after the last
                // wake-up.
                if (d) {
                    cancelled = true;
                    ex = error;
                    if (ex != null) {
                        actual.onError(ex);
                    } else {
                        actual.onComplete();
                    }
                    worker.dispose();
                    return;
                }

                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }

        public void schedule(){
            // Only the caller that moves the counter up from zero schedules the worker; the others
            // just raise it so the running drain loops again.
            if(getAndIncrement() == 0)
                worker.schedule(this);
        }


    }

}
