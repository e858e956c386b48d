/*
 * Serializable amount holder; as a data class, compared and copied by value.
 */
package payment

import java.io.Serializable

data class PaymentRequest(val amount: String = "") : Serializable
