/*
 * The presenter calls these after saving or deleting a stored card and after finding the owner's
 * name.
 */
package addcard

import ir.mimelin.android.data.database.repository.debitcard.DebitCard

/** The add-card screen as its presenter calls it back. */
interface AddCardView {
    fun onCardSaved(debitCard: DebitCard)

    /** The name the user's own cards carry, or null when none is known. */
    fun getOwnerName(name: String?)

    fun onCardDeleted(card: DebitCard)
}
