/*
 * Contract for the device's debit card store, which LocalRepository implements. Removal and
 * replacement match cards by id.
 */
package db

import ir.mimelin.android.data.database.repository.debitcard.DebitCard

/**
 * The app's local store of the user's debit cards.
 */
interface DbHelper {

    fun getDebitCards(): List<DebitCard>

    fun removeCards(vararg card: DebitCard)

    fun addCards(vararg card: DebitCard)

    /** Adds the card, or replaces the stored card with the same id. */
    fun addCard(card: DebitCard)

    fun getOwnedDebitCards(ownsTheCard: Boolean): List<DebitCard>

    fun clearDebitCards()

    fun removeCardById(id: String)
}
