/*
 * Checks DebitCard's bank table: every bin is exactly six digits, no bin appears twice or under
 * two banks, and one known bin maps to its bank.
 */
package ir.mimelin.android.data.database.repository.debitcard

import org.junit.Assert.assertEquals
import org.junit.Test

class DebitCardTest {

    @Test
    fun everyBinIsSixDigitsAndNamesOneBank() {
        val bins = DebitCard.getBankList().flatMap { bank -> bank.bins.orEmpty().map { it to bank.bankName } }
        assertEquals(emptyList<String>(), bins.map { it.first }.filterNot { it.matches(Regex("\\d{6}")) })
        assertEquals(bins.size, bins.map { it.first }.toSet().size)
        assertEquals("mellat", bins.first { it.first == "610433" }.second)
    }
}
