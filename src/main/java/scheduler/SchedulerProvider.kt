/*
 * Lets presenters take schedulers from an interface, so another implementation can stand in for
 * the real threads; AppSchedulerProvider returns RxJava's shared pools and Android's main thread.
 */
package scheduler

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** The schedulers that presenters run their calls on: io and computation work, ui for the main thread. */
interface SchedulerProvider {
    fun io(): Scheduler
    fun computation(): Scheduler
    fun ui(): Scheduler
}

/** The app's SchedulerProvider: RxJava's io and computation pools and Android's main thread. */
class AppSchedulerProvider : SchedulerProvider {
    /**
     * Each call returns the shared RxJava scheduler, not a new pool.
     */
    override fun io(): Scheduler = Schedulers.io()
    override fun computation(): Scheduler = Schedulers.computation()
    override fun ui(): Scheduler = AndroidSchedulers.mainThread()
}
