/*
 * Turns CharityEvents taken from the events channel into DataManager requests and publishes the
 * results through state flows. refresh loads giveaway details into activeCharities and then loads
 * recurring payments into recurrentPayments. Both deactivation events share deactivate, which on
 * success only raises shouldReload and leaves the lists untouched. Nothing is read from events
 * until handleIntent has been called, and errors reach the attached view as messages.
 */
package ir.mimelin.android.ui.vitrin.charities.viewModel

import androidx.lifecycle.viewModelScope
import app.api.ApiResult
import app.api.RequestExecutor
import app.core.base.BaseViewModel
import app.core.base.ResultListener
import app.data.DataManager
import charity.GiveawayDetailsResponse
import charity.GiveawayRequest
import charity.RecurrentPaymentsResponse
import events.CharityContract
import events.CharityEvent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The charity screens' view model: the user's active charity store and subscription and the
 * recurring payments, and their deactivation.
 */
class CharityViewModel(dataManager: DataManager) : BaseViewModel<ResultListener>(dataManager), CharityContract {

    /**
     * An unbuffered rendezvous channel: each send waits until the loop in handleIntent takes the
     * event, so senders suspend until handleIntent has started.
     */
    override val events = Channel<CharityEvent>()
    override val activeCharities = MutableStateFlow<GiveawayDetailsResponse.Details?>(null)
    override val recurrentPayments = MutableStateFlow<List<RecurrentPaymentsResponse.RecurrentPayment>?>(null)
    /**
     * Null before anything happens, true after a successful deactivation, and false again once
     * refresh starts.
     */
    override val shouldReload = MutableStateFlow<Boolean?>(null)

    override fun setFragment(view: ResultListener) = attachView(view)

    override fun handleIntent() {
        viewModelScope.launch {
            // Events are handled one at a time, but each handler only launches its work. The loop
            // therefore moves on at once, and requests can overlap.
            events.consumeEach { event ->
                when (event) {
                    CharityEvent.Reload -> refresh()
                    is CharityEvent.DeactivatePayment -> deactivate { dataManager.deleteRecurrentPayments(event.id) }
                    is CharityEvent.Deactivate -> deactivate {
                        // Sends percent as null while the store is active and as 0 when it is not;
                        // for example, isActive false sends percent 0.
                        dataManager.patchGiveaway(GiveawayRequest(charityId = event.slug, percent = if (event.isActive) null else 0))
                    }
                }
            }
        }
    }

    /** Clears what is shown, then loads the store and subscription before the payments. */
    override fun refresh() {
        // Clearing all three flows first returns them to null, so collectors see the
        // not-yet-loaded state while the requests run.
        shouldReload.value = false
        activeCharities.value = null
        recurrentPayments.value = null
        view?.showLoading()
        viewModelScope.launch {
            val details = RequestExecutor.execute(view) { dataManager.getGiveawayDetails() }
            // A success with no body still publishes an empty Details, so the flow leaves null. On
            // an error, activeCharities stays null and the payments are still requested.
            if (details is ApiResult.Success) activeCharities.value = details.data?.data ?: GiveawayDetailsResponse.Details()
            val payments = RequestExecutor.execute(view) { dataManager.getRecurrentPayments() }
            view?.hideLoading()
            // Loading is hidden only after both requests finish. This method shows a message only
            // when the payments request fails, not when the details request does.
            when (payments) {
                is ApiResult.Success -> recurrentPayments.value = payments.data?.data.orEmpty()
                is ApiResult.Error -> view?.showMessage(payments.error.toString())
            }
        }
    }

    /**
     * Runs call through RequestExecutor with the current view. Only a success sets shouldReload,
     * and an error shows its message instead.
     */
    private fun deactivate(call: suspend () -> Any?) {
        view?.showLoading()
        viewModelScope.launch {
            val result = RequestExecutor.execute(view) { call() }
            view?.hideLoading()
            when (result) {
                is ApiResult.Success -> shouldReload.value = true
                is ApiResult.Error -> view?.showMessage(result.error.toString())
            }
        }
    }
}
