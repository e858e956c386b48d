/*
 * Gives the recurring-charity screen read-only StateFlows of its data and a Channel on which it
 * sends CharityEvent requests. The screen registers its ResultListener through setFragment.
 */
package events

import app.core.base.ResultListener
import charity.GiveawayDetailsResponse
import charity.RecurrentPaymentsResponse
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.StateFlow

/** The recurring-charity screen's view of CharityViewModel. */
interface CharityContract {
    /**
     * This is a Channel rather than a flow, so each event sent is received by only one collector.
     */
    val events: Channel<CharityEvent>
    val activeCharities: StateFlow<GiveawayDetailsResponse.Details?>
    val recurrentPayments: StateFlow<List<RecurrentPaymentsResponse.RecurrentPayment>?>
    /** True once a deactivation went through, until the next refresh. */
    val shouldReload: StateFlow<Boolean?>
    fun setFragment(view: ResultListener)
    fun refresh()
}
