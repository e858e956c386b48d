/*
 * Both ids default to null, so either may be omitted.
 */
package billing

import java.io.Serializable

data class BillPaymentRequest(val billId: String? = null, val paymentId: String? = null) : Serializable
