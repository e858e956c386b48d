/*
 * A serializable pair of optional mobile and amount strings, compared by value.
 */
package payment

import java.io.Serializable

data class ChargeRequest(val mobile: String? = null, val amount: String? = null) : Serializable
