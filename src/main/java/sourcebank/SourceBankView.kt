/*
 * Extends ResultListener with one call that receives the bank list and an optional message.
 */
package sourcebank

import app.core.base.ResultListener
import transfer.BanksListResponse.BankItem

/** The money-transfer source-bank screen: the banks to pick from and a message above them. */
interface SourceBankView : ResultListener {
    fun showBanks(banks: List<BankItem>, message: String?)
}
