package verifypresenter

import app.data.DataManager
import hd.PreferenceHelper
import io.reactivex.disposables.CompositeDisposable
import scheduler.SchedulerProvider

/** A presenter of which these sources hold only its constructor, as ApplicationComponent calls it. */
class VerifyPresenter<V>(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
    preferenceHelper: PreferenceHelper
)
