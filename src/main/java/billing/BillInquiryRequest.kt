/*
 * Holds bill ids for an inquiry; getMapData builds a fresh map on each call, with billId always
 * and paymentId only when non-null.
 */
package billing

import java.io.Serializable

data class BillInquiryRequest(
    val billId: String,
    val paymentId: String? = null
) : Serializable {

    fun getMapData(): Map<String, String> {
        val map = HashMap<String, String>()
        map["billId"] = billId
        paymentId?.let { map["paymentId"] = it }
        return map
    }
}
