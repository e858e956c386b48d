package app.base.presenter

import app.core.view.PaymentView
import app.data.DataManager
import app.presenter.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import scheduler.SchedulerProvider

/**
 * A presenter that only passes its dependencies to [BasePresenter].
 *
 * @param V The type of the view that the presenter will manage.
 */
class ScopedPresenter<V : PaymentView>(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable),
    ScopedPresenterContract<V>
