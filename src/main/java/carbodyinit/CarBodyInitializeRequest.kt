/*
 * Holds a transaction id and an identifier, both nullable with null defaults; Serializable.
 */
package carbodyinit

import java.io.Serializable

data class CarBodyInitializeRequest(
    val transactionId: String? = null,
    val identifier: String? = null
) : Serializable
