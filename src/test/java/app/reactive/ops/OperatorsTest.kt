/*
 * Checks the custom observable operators with RxJava's TestScheduler and test observers.
 * TestScheduler holds scheduled work until triggerActions() is called, so each test can assert
 * what an observer saw before and after the scheduler runs. The observeOn tests cover item order
 * and whether an upstream error overtakes items still queued. The subscribeOn test covers deferred
 * subscription and cancelling it. The remaining tests fix how each wrapper or holder maps its
 * source's items to its own output.
 */
package app.reactive.ops

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.TestScheduler
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Test

class OperatorsTest {
    private val scheduler = TestScheduler()

    @Test
    fun observeOnDeliversTheItemsInOrderOnTheSchedulerThenCompletes() {
        // The observer sees nothing until triggerActions(), so items reach it only through the
        // scheduler.
        val observer = ObserveOnOperator(Observable.just(1, 2, 3), scheduler, false, 16).test()
        observer.assertEmpty()
        scheduler.triggerActions()
        observer.assertResult(1, 2, 3)
    }

    @Test
    fun observeOnDeliversTheErrorAfterTheQueuedItemsOnlyWithDelayError() {
        // Both modes run the same script: 1 is delivered, then 2 and an error arrive before the
        // scheduler runs again. Without delayError, the error cuts off the queued 2. With it, 2 is
        // delivered first and the error follows.
        for (delayError in listOf(false, true)) {
            val subject = PublishSubject.create<Int>()
            val observer = ObserveOnOperator(subject, scheduler, delayError, 16).test()
            subject.onNext(1)
            scheduler.triggerActions()
            subject.onNext(2)
            subject.onError(IllegalStateException())
            // Only 1 has arrived here, because 2 and the error are still queued behind the
            // scheduler.
            observer.assertValues(1)
            scheduler.triggerActions()
            if (delayError) observer.assertFailure(IllegalStateException::class.java, 1, 2)
            else observer.assertFailure(IllegalStateException::class.java, 1)
        }
    }

    @Test
    fun subscribeOnSubscribesOnTheSchedulerAndDisposeCancelsAPendingSubscription() {
        var subscriptions = 0
        val source = Observable.just("a").doOnSubscribe { subscriptions++ }

        val observer = SubscribeOnOperator(source, scheduler).test()
        assertEquals(0, subscriptions)
        scheduler.triggerActions()
        assertEquals(1, subscriptions)
        observer.assertResult("a")

        // A second subscription that is disposed before the scheduler runs never subscribes
        // upstream, so the counter stays at 1 and no item arrives.
        val cancelled = SubscribeOnOperator(source, scheduler).test()
        cancelled.dispose()
        scheduler.triggerActions()
        assertEquals(1, subscriptions)
        cancelled.assertNoValues()
    }

    @Test
    fun wrapperPassesTheSourceThrough() {
        val source = ObservableSource<String> { o ->
            o.onSubscribe(Disposables.empty())
            o.onNext("a")
            o.onComplete()
        }
        ObservableWrapper(source).test().assertResult("a")
    }

    @Test
    fun defaultValueSourceGivesTheOnlyItemOrTheDefaultWhenEmpty() {
        // Three cases: an empty source gives the default, one item passes through, and more than
        // one item fails with IllegalArgumentException.
        DefaultValueSource(Observable.empty<String>(), "default").test().assertResult("default")
        DefaultValueSource(Observable.just("item"), "default").test().assertResult("item")
        DefaultValueSource(Observable.just("a", "b"), "default").test().assertError(IllegalArgumentException::class.java)
    }

    @Test
    fun singleSourceHolderGivesTheOnlyItemOrNothing() {
        SingleSourceHolder(Observable.just("item")).test().assertResult("item")
        // An empty source completes with no item instead of failing.
        SingleSourceHolder(Observable.empty<String>()).test().assertResult()
    }

    @Test
    fun sourceHolderIgnoresTheItemsAndPassesTheEnd() {
        // The items are dropped, but completion and errors still reach the observer.
        SourceHolder(Observable.just(1, 2)).test().assertResult()
        SourceHolder(Observable.error<Int>(IllegalStateException())).test().assertFailure(IllegalStateException::class.java)
    }
}
