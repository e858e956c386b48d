/*
 * Turns a top-up form into a string map and skips any null fields.
 */
package ir.mimelin.android.data.model.api.transaction

import java.io.Serializable

data class MobileTopUpTransactionRequest(
    private val mobile: String? = null,
    val operator: String? = null,
    val amount: String? = null
) : Serializable {

    fun getMobile(): String? = mobile

    fun getMapData(): Map<String, String> {
        // Only non-null fields go in. For example, mobile and amount set with operator null gives
        // a map of just those two keys.
        val map = HashMap<String, String>()
        mobile?.let { map["mobile"] = it }
        operator?.let { map["operator"] = it }
        amount?.let { map["amount"] = it }
        return map
    }
}
