/*
 * Both ids are required; getMapData returns them as a read-only two-entry map.
 */
package billing

import java.io.Serializable

data class UtilityBillRequest(
    val billId: String,
    val paymentId: String
) : Serializable {

    fun getMapData(): Map<String, String> = mapOf("billId" to billId, "paymentId" to paymentId)
}
