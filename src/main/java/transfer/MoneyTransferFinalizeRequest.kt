/*
 * Scopes the body sending pin and cvv2, both nullable strings.
 */
package transfer

import com.google.gson.annotations.SerializedName

class MoneyTransferFinalizeRequest {
    data class MoneyTransferFinalizeBody(
        @field:SerializedName("pin") val pin: String? = null,
        @field:SerializedName("cvv2") val cvv2: String? = null
    )
}
