/*
 * Gson model of the in-app messages reply; the three choice fields are var so they can be changed
 * after parsing, and missing keys leave them false, false and 0.
 */
package messaging

import com.google.gson.annotations.SerializedName
import common.BaseResponse

class InAppMessagesResponse(
    @field:SerializedName("data") val data: InAppMessagingData? = null
) : BaseResponse() {

    /**
     * messages stays null, not empty, when the key is absent.
     */
    data class InAppMessagingData(
        @field:SerializedName("messages") val messages: List<Message>? = null
    )

    /** showLater, neverShow and timestamp are the user's choices, kept across refreshes. */
    data class Message(
        @field:SerializedName("id") val id: String? = null,
        @field:SerializedName("title") val title: String? = null,
        @field:SerializedName("text") val text: String? = null,
        @field:SerializedName("showLater") var showLater: Boolean = false,
        @field:SerializedName("neverShow") var neverShow: Boolean = false,
        @field:SerializedName("timestamp") var timestamp: Long = 0
    )
}
