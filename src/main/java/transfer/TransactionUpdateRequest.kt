/*
 * Scopes the body with source, destination and amount, all nullable strings, so amount travels as
 * text.
 */
package transfer

import com.google.gson.annotations.SerializedName

class TransactionUpdateRequest {
    data class TransactionUpdateBody(
        @field:SerializedName("source") val source: String? = null,
        @field:SerializedName("destination") val destination: String? = null,
        @field:SerializedName("amount") val amount: String? = null
    )
}
