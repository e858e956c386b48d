/*
 * Declares the contract between the add-card screen and its presenter: a view is attached, then
 * the owner's name is loaded and cards are saved or deleted, with results coming back through the
 * view.
 */
package cardpresenter

import addcard.AddCardView
import ir.mimelin.android.data.database.repository.debitcard.DebitCard

/** What the add-card screen asks of its presenter. */
interface AddCardMvpPresenter<V : AddCardView> {
    /**
     * Binds the view that later receives answers; onDetach releases it.
     */
    fun onAttach(view: V)
    fun onDetach()

    /** Answers with getOwnerName. */
    fun loadOwnerName()

    /** Stores the card (an edited one replaces the card with its id) and answers with onCardSaved. */
    fun saveCard(card: DebitCard, isEdit: Boolean)

    /**
     * Takes a nullable card.
     */
    fun deleteCard(card: DebitCard?)
}
