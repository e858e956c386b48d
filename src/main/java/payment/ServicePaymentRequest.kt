/*
 * Serializable service type with string parameters, which default to an empty map.
 */
package payment

import java.io.Serializable

data class ServicePaymentRequest(
    val serviceType: String,
    val params: Map<String, String> = emptyMap()
) : Serializable
