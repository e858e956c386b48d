/*
 * Holds the state of a screen that shows a user's saved information and debit cards, and turns
 * intents from a channel into data calls and state updates. handleIntent must be called to start
 * reading intentChannel. Load and Reload both clear the state and fetch it again, while Edit and
 * Delete send requests through RequestExecutor. Results go into MutableStateFlows that the screen
 * reads through the getter methods, and getDataFlow merges the information and the cards into one
 * list.
 */
package ir.mimelin.android.ui.information.viewModel

import androidx.lifecycle.viewModelScope
import app.api.ApiResult
import app.api.RequestExecutor
import app.bill.BillIntent
import app.bill.BillViewModel
import app.bill.InformationViewModel
import app.core.base.BaseViewModel
import app.core.base.ResultListener
import app.data.DataManager
import app.information.EditBillRequest
import details.ListEntry
import ir.mimelin.android.data.database.repository.debitcard.DebitCard
import ir.mimelin.android.data.model.api.information.InformationData
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class MyInformationViewModel(dataManager: DataManager) :
    BaseViewModel<ResultListener>(dataManager), InformationViewModel, BillViewModel {
    
    /**
     * Created on first access. The consumeEach loop in handleIntent reads it and cancels the
     * channel when that loop ends.
     */
    private val intentChannel by lazy { Channel<BillIntent>(onUndeliveredElement = {}) }
    
    private val loadingState = MutableStateFlow<Boolean?>(null)
    
    // Feature States
    private val editState = MutableStateFlow<Boolean?>(null)
    /**
     * Null means there is no outcome yet. deleteInformationData and deleteCardInfo set it, and
     * refreshDeleteStateFlow clears it.
     */
    private val deleteState = MutableStateFlow<Boolean?>(null)
    
    // Data States
    private val informationDataState = MutableStateFlow<InformationData?>(null)
    private val debitCardsState = MutableStateFlow<List<DebitCard>?>(null)
    
    override fun getIntentFlow(): Channel<BillIntent> = intentChannel
    
    override fun handleIntent() {
        viewModelScope.launch {
            // Intents are taken one at a time in the order they are sent. Each handler launches
            // its own coroutine, so the loop does not wait for a request to finish before taking
            // the next intent.
            getIntentFlow().consumeEach { intent ->
                when (intent) {
                    BillIntent.Load -> refreshData()
                    is BillIntent.Edit -> editInformationData(intent.request)
                    is BillIntent.Delete -> deleteInformationData(intent.id)
                    BillIntent.Reload -> refreshData()
                }
            }
        }
    }


    override fun getInformationDataFlow(): StateFlow<InformationData?> = informationDataState

    
    override fun getDebitCardsFlow(): StateFlow<List<DebitCard>?> = debitCardsState

    /** Every saved item and card, one entry each. */
    override fun getDataFlow(): Flow<List<ListEntry>> = combine(informationDataState, debitCardsState) { info, cards ->
        info?.numbers.orEmpty().map { ListEntry.NumberEntry(it) } + cards.orEmpty().map { ListEntry.CardEntry(it) } +
            info?.bills.orEmpty().map { ListEntry.BillEntry(it) } + info?.cars.orEmpty().map { ListEntry.CarEntry(it) } +
            info?.passengers.orEmpty().map { ListEntry.PassengerEntry(it) } + info?.addresses.orEmpty().map { ListEntry.AddressEntry(it) }
    }
    
    override fun getEditStateFlow(): StateFlow<Boolean?> = editState
    override fun getDeleteStateFlow(): StateFlow<Boolean?> = deleteState
    
    /**
     * A StateFlow skips a value equal to its current one, so clearing it to null lets a later true
     * from another delete reach collectors again.
     */
    override fun refreshDeleteStateFlow() {
        viewModelScope.launch { deleteState.emit(null) }
    }


    fun deleteInformationData(id: String) {
        view?.showLoading()
        viewModelScope.launch {
            val result = RequestExecutor.execute(view = view) {
                dataManager.deleteMyInformation(id)
            }

            // Loading is hidden on both success and error before the result is checked.
            view?.hideLoading()
            if (result is ApiResult.Success) {
                view?.showMessage("حذف با موفقیت انجام شد.")
                refreshInformationData()
                // Both values come from the response body and become null when the body carries no
                // data.
                deleteState.value = result.data?.success
                informationDataState.value = result.data?.data
            } else if (result is ApiResult.Error) {
                view?.showMessage(result.error.toString())
            }
        }
    }


    fun editInformationData(data: EditBillRequest) {
        view?.showLoading()
        viewModelScope.launch {
            val result = RequestExecutor.execute(view = view) {
                dataManager.updateMyInformation(data)
            }

            view?.hideLoading()
            if (result is ApiResult.Success) {
                view?.showMessage("تغییرات با موفقیت انجام شد.")
                refreshInformationData()
                editState.value = result.data?.success
                informationDataState.value = result.data?.data
            } else if (result is ApiResult.Error) {
                view?.showMessage(result.error.toString())
            }
        }
    }

    fun getInformationData() {
        view?.showLoading()
        viewModelScope.launch {
            // The information fetch runs in a child job that is joined. This makes the card load
            // start only after the information request ends, whether it succeeded or failed.
            val infoJob = launch {
                val result = RequestExecutor.execute(view = view) {
                    dataManager.getMyInformation()
                }

                // Loading is hidden here, before the cards are loaded, so the card fetch runs with
                // no loading indicator.
                view?.hideLoading()
                if (result is ApiResult.Success) {
                    informationDataState.emit(result.data?.data)
                } else if (result is ApiResult.Error) {
                    view?.showMessage(result.error.toString())
                }
            }
            infoJob.join()

            launch {
                val debitCards = dataManager.getDebitCards()
                debitCardsState.emit(debitCards)
            }
        }
    }

    fun refreshInformationData() {
        viewModelScope.launch {
            informationDataState.emit(null)
        }
    }


    fun refreshData() {
        viewModelScope.launch {
            // Both states are cleared first so collectors see null, the not-loaded value, before
            // getInformationData fills them again.
            informationDataState.emit(null)
            debitCardsState.emit(null)
            getInformationData()
        }
    }

    override fun deleteCardInfo(deleteId: String) {
        view?.showLoading()

        // The card is removed through dataManager directly, with no RequestExecutor and no error
        // branch. debitCardsState keeps its current list until the next refreshData.
        dataManager.removeCardById(deleteId)
        view?.showMessage("حذف با موفقیت انجام شد")

        viewModelScope.launch {
            deleteState.emit(true)
        }
        view?.hideLoading()
    }

}
