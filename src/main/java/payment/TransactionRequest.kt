/*
 * Carries purchase fields and exposes the non-null ones as a form map.
 */
package payment

import java.io.Serializable

/**
 * A mobile charge or internet package purchase: the form fields sent to the transaction endpoint.
 */
data class TransactionRequest(
    private val mobile: String? = null,
    val operator: String? = null,
    val amount: String? = null,
    val packageId: String? = null
) : Serializable {

    /**
     * Only public read of mobile, since the property itself is private.
     */
    fun getMobile(): String? = mobile

    /**
     * Null fields are left out, not sent empty: mobile "0912..." plus amount "10000" with the rest
     * null gives a two-key map.
     */
    fun getMapData(): Map<String, String> {
        val map = HashMap<String, String>()
        mobile?.let { map["mobile"] = it }
        operator?.let { map["operator"] = it }
        amount?.let { map["amount"] = it }
        packageId?.let { map["packageId"] = it }
        return map
    }
}
