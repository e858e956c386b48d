package ir.mimelin.android.ui.vitrin.bill.inquiry.utility

import androidx.lifecycle.ViewModel
import app.data.DataManager
import io.reactivex.disposables.CompositeDisposable
import scheduler.SchedulerProvider

/** A view model of which these sources hold only its constructor, as ApplicationComponent calls it. */
class BillUtilityViewModel(
    dataManager: DataManager,
    compositeDisposable: CompositeDisposable,
    schedulerProvider: SchedulerProvider
) : ViewModel()
