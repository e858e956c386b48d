/*
 * Reads and changes the device's card store through DataManager and reports each outcome at once,
 * on the calling thread, to the attached view. With no view attached the store still changes, but
 * nothing is reported.
 */
package addcardpresenter

import addcard.AddCardView
import app.data.DataManager
import cardpresenter.AddCardMvpPresenter
import io.reactivex.disposables.CompositeDisposable
import ir.mimelin.android.data.database.repository.debitcard.DebitCard
import scheduler.SchedulerProvider

/** Keeps the user's bank cards in the card store on this device. */
class AddCardPresenter<V : AddCardView>(
    private val dataManager: DataManager,
    private val schedulerProvider: SchedulerProvider,
    private val compositeDisposable: CompositeDisposable
) : AddCardMvpPresenter<V> {

    private var view: V? = null

    override fun onAttach(view: V) {
        this.view = view
    }

    override fun onDetach() {
        view = null
        compositeDisposable.clear()
    }

    /** The owner's name is the one written on a card the user marked as their own. */
    override fun loadOwnerName() {
        // Owned cards named null, "" and "A" give "A", the first non-empty name; if no card has
        // one, null is passed.
        view?.getOwnerName(dataManager.getOwnedDebitCards(true).firstNotNullOfOrNull { it.ownerName?.ifEmpty { null } })
    }

    override fun saveCard(card: DebitCard, isEdit: Boolean) {
        dataManager.addCard(card)
        view?.onCardSaved(card)
    }

    override fun deleteCard(card: DebitCard?) {
        // A null card is ignored: nothing is removed and nothing is reported.
        card ?: return
        dataManager.removeCardById(card.id)
        view?.onCardDeleted(card)
    }
}
