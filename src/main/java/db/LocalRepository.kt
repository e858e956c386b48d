/*
 * Maps DebitCard objects to rows of the debit_card table, using the databases that Repository
 * opens. Writes go through addCard, which tries an update by id and inserts only when no row
 * changed. Reads go through query, which orders rows by rowid and turns each one into a DebitCard
 * with card. The vararg methods loop over the single-card methods, one statement per card with no
 * shared transaction, so a failure partway keeps the cards already written.
 */
package db

import android.content.ContentValues
import android.database.Cursor
import ir.mimelin.android.data.database.repository.debitcard.DebitCard

/**
 * The debit cards saved on the device, in Repository's debit_card table, listed in the order they
 * were first saved. A card is known by its id: saving it again updates it in place.
 */
class LocalRepository(private val repository: Repository) : DbHelper {

    override fun getDebitCards(): List<DebitCard> = query(null, null)

    /**
     * owns_the_card holds 1 or 0, so the filter binds the text "1" or "0", which SQLite converts
     * to a number when comparing it with the INTEGER column.
     */
    override fun getOwnedDebitCards(ownsTheCard: Boolean): List<DebitCard> =
        query("owns_the_card = ?", arrayOf(if (ownsTheCard) "1" else "0"))

    override fun addCard(card: DebitCard) {
        val db = repository.writableDatabase
        val values = ContentValues().apply {
            put("id", card.id)
            put("bank_name", card.bankName)
            put("card_number", card.cardNumber)
            put("owner_name", card.ownerName)
            put("exp_year", card.expYear)
            put("exp_month", card.expMonth)
            put("iban", card.iban)
            // A Boolean put is stored as 1 for true and 0 for false, which is what card reads
            // back.
            put("owns_the_card", card.ownsTheCard)
        }
        // Updating first keeps a known id in its row and rowid, and so in its list position; e.g.
        // saving card A again after B still lists A, B. insertOrThrow throws when the insert
        // fails, for example on a null bank_name or card_number.
        if (db.update(TABLE, values, "id = ?", arrayOf(card.id)) == 0) db.insertOrThrow(TABLE, null, values)
    }

    override fun addCards(vararg card: DebitCard) = card.forEach { addCard(it) }

    override fun removeCards(vararg card: DebitCard) = card.forEach { removeCardById(it.id) }

    override fun removeCardById(id: String) {
        repository.writableDatabase.delete(TABLE, "id = ?", arrayOf(id))
    }

    override fun clearDebitCards() {
        repository.writableDatabase.delete(TABLE, null, null)
    }

    private fun query(selection: String?, args: Array<String>?): List<DebitCard> =
        repository.readableDatabase.query(TABLE, null, selection, args, null, null, "rowid").use { cursor ->
            generateSequence { if (cursor.moveToNext()) card(cursor) else null }.toList()
        }

    private fun card(cursor: Cursor) = DebitCard().apply {
        id = cursor.getString(cursor.getColumnIndexOrThrow("id"))
        bankName = cursor.getString(cursor.getColumnIndexOrThrow("bank_name"))
        cardNumber = cursor.getString(cursor.getColumnIndexOrThrow("card_number"))
        ownerName = cursor.getString(cursor.getColumnIndexOrThrow("owner_name"))
        expYear = cursor.getString(cursor.getColumnIndexOrThrow("exp_year"))
        expMonth = cursor.getString(cursor.getColumnIndexOrThrow("exp_month"))
        iban = cursor.getString(cursor.getColumnIndexOrThrow("iban"))
        // Any stored value other than 1 reads back as false.
        ownsTheCard = cursor.getInt(cursor.getColumnIndexOrThrow("owns_the_card")) == 1
    }

    private companion object {
        const val TABLE = "debit_card"
    }
}
