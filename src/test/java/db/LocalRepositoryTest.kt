/*
 * Runs LocalRepository over a Repository database file in the Robolectric application, covering
 * adding, listing, filtering by ownership, updating and removing DebitCard rows. Listing follows
 * insertion order. Adding a card that is already stored replaces its row in place instead of
 * appending a second one, as the edited name and expiry month show by staying first.
 */
package db

import ir.mimelin.android.data.database.repository.debitcard.DebitCard
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LocalRepositoryTest {
    private val store = LocalRepository(Repository(RuntimeEnvironment.getApplication(), "cards.db"))

    private fun card(number: String, owner: String, own: Boolean) = DebitCard().apply {
        bankName = "mellat"
        cardNumber = number
        ownerName = owner
        ownsTheCard = own
    }

    private fun List<DebitCard>.owners() = map { it.ownerName }

    @Test
    fun cardsAreAddedListedUpdatedAndRemovedById() {
        val mine = card("6104330000000001", "Sara", own = true)
        val other = card("6221060000000002", "Reza", own = false)
        store.addCards(mine, other)
        assertEquals(listOf("Sara", "Reza"), store.getDebitCards().owners())
        assertEquals(listOf("6104330000000001"), store.getOwnedDebitCards(true).map { it.cardNumber })

        mine.ownerName = "Sara K"
        mine.expMonth = "04"
        store.addCard(mine)
        val updated = store.getDebitCards()
        assertEquals(listOf("Sara K", "Reza"), updated.owners())
        assertEquals("04", updated[0].expMonth)

        // Removing an id that matches no row leaves the list unchanged and throws nothing.
        store.removeCardById("no-such-card")
        assertEquals(listOf("Sara K", "Reza"), store.getDebitCards().owners())

        store.removeCardById(other.id)
        assertEquals(listOf("Sara K"), store.getDebitCards().owners())
        // Once the only card not owned by the user is removed, the ownsTheCard == false filter
        // returns an empty list.
        assertEquals(emptyList<String>(), store.getOwnedDebitCards(false).owners())
    }
}
