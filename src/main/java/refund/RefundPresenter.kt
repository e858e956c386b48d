/*
 * Keeps the attached view and the subscriptions handed in, releasing both on clearState.
 */
package refund

import app.data.DataManager
import app.presenter.MvpPresenter
import io.reactivex.disposables.CompositeDisposable
import scheduler.SchedulerProvider

/** The refund host's presenter: it holds the attached screen until the screen goes away. */
class RefundPresenter<V>(
    val dataManager: DataManager,
    val schedulerProvider: SchedulerProvider,
    val compositeDisposable: CompositeDisposable
) : MvpPresenter<V> {
    /**
     * Readable from outside but only set by attachView and clearState.
     */
    var view: V? = null
        private set

    override fun attachView(view: V) {
        this.view = view
    }

    override fun clearState() {
        view = null
        // clear disposes pending subscriptions but leaves the composite usable, so it can take new
        // ones afterward.
        compositeDisposable.clear()
    }
}
