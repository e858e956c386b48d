/*
 * Binds the shared BasePresenter to the local Presenter interface for any PaymentView type. It
 * passes the data manager, scheduler provider and disposable container straight to the superclass.
 */
package ui.base

import app.core.view.PaymentView
import app.presenter.BasePresenter
import app.data.DataManager
import io.reactivex.disposables.CompositeDisposable
import scheduler.SchedulerProvider

class BasePresenterImpl<V : PaymentView>(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable),
    Presenter<V> {

    /**
     * Only delegates to the inherited hideLoadingState.
     */
    override fun hideLoadingState() {
        super.hideLoadingState()
    }
}
