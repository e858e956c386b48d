package billmobile

import app.data.DataManager
import io.reactivex.disposables.CompositeDisposable
import scheduler.SchedulerProvider

/** A presenter of which these sources hold only its constructor, as ApplicationComponent calls it. */
class BillMobilePresenter<V>(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
)
