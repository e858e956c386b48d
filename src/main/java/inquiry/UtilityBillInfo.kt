/*
 * A Serializable bill title and amount, with no Gson field names.
 */
package inquiry

import java.io.Serializable

data class UtilityBillInfo(
    val title: String? = null,
    val amount: Long? = null
) : Serializable
