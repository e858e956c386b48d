/*
 * Fetches the user's refer ids through DataManager on the io scheduler and passes them to the
 * bound InviteesView. The view's loading indicator is shown for the length of the request. The
 * subscription is kept in the presenter's CompositeDisposable, the same one that clearState works
 * on.
 */
package invitees

import app.api.ApiObserver
import app.data.DataManager
import app.presenter.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import ir.mimelin.android.ui.income.tabs.invitees.view.InviteesView
import scheduler.SchedulerProvider
import user.ReferIdsResponse

/** The invitation screen's requests (SendInvitationFragment): the user's refer ids to choose from. */
class SendInvitationPresenter<V : InviteesView>(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable) {

    /** Loads the refer ids; they go to showInvitees. */
    fun start() {
        // Every view call is null-safe, so a start with no attached view still sends the request
        // but shows nothing.
        getView()?.showLoading()
        getCompositeDisposable().add(
            getDataManager().getMyReferIds()
                .subscribeOn(getSchedulerProvider().io())
                .subscribeWith(object : ApiObserver<ReferIdsResponse>(getView()) {
                    override fun onSuccess(result: ReferIdsResponse?) {
                        getView()?.hideLoading()
                        // A null result or null data becomes an empty list, so showInvitees always
                        // gets a list and never null.
                        getView()?.showInvitees(result?.data ?: arrayListOf())
                    }
                })
        )
    }

    /** Drops the view and the requests still running. */
    fun stop() = clearState()
}
