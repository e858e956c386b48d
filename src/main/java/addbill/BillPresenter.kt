/*
 * attach must come before saveBill for the screen to see loading and the reply, since every view
 * call goes through the nullable view field. The reply reaches onSaveResult on schedulerProvider's
 * ui scheduler.
 */
package addbill

import app.api.ApiObserver
import app.data.DataManager
import bills.BillRequest
import bills.InsuranceServiceResult
import io.reactivex.disposables.CompositeDisposable
import scheduler.SchedulerProvider

/** Saves the user's bills on the server (POST user/bills). */
class BillPresenter<V : BillView>(
    private val dataManager: DataManager,
    private val schedulerProvider: SchedulerProvider,
    private val compositeDisposable: CompositeDisposable
) {
    private var view: V? = null

    fun attach(view: V) {
        this.view = view
    }

    fun detach() {
        view = null
        // Clearing disposes a save still in flight, so neither its result nor its error reaches a
        // screen after detach.
        compositeDisposable.clear()
    }

    fun saveBill(bill: BillRequest) {
        // ApiObserver's showLoading flag defaults to off, so loading is shown here, and its error
        // path hides it again.
        view?.showLoading()
        compositeDisposable.add(
            dataManager.postUserBills(bill)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(object : ApiObserver<InsuranceServiceResult>(view) {
                    override fun onSuccess(result: InsuranceServiceResult?) {
                        view?.hideLoading()
                        view?.onSaveResult(result)
                    }
                })
        )
    }
}
