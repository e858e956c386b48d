/*
 * Optional mobile and amount strings in a serializable, value-compared data class.
 */
package payment

import java.io.Serializable

data class TopUpRequest(val mobile: String? = null, val amount: String? = null) : Serializable
