/*
 * Serializable request with a Type, an amount and optional withdrawal data carrying an IBAN.
 */
package payment

import java.io.Serializable

data class ResultRequest(
    val type: Type,
    val amount: String,
    val withdrawalData: WithdrawalData? = null
) : Serializable {

    enum class Type { WITHDRAWALINCOME, PROFITTOCREDIT }

    data class WithdrawalData(val iban: String? = null) : Serializable
}
