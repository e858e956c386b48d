/*
 * The outer class only scopes a body that sends the card's pan.
 */
package transfer

import com.google.gson.annotations.SerializedName

class CardPasswordRequest {
    data class CardPasswordBody(@field:SerializedName("pan") val pan: String? = null)
}
