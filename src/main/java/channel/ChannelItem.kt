/*
 * Maps one channel entry from the server, with an id, a title, a category, an unread badge and a
 * local icon value.
 */
package channel

import com.google.gson.annotations.SerializedName

/** One row of the channel list. */
data class ChannelItem(
    @field:SerializedName("id") val id: String? = null,
    @field:SerializedName("title") val title: String = "",
    @field:SerializedName("category") val category: String = "",
    val icon: Int = 0,
    @field:SerializedName("badge") val badge: Badge = Badge()
) {
    /**
     * count stays null when the server sends none; the badge object itself defaults to an empty
     * Badge.
     */
    data class Badge(@field:SerializedName("count") val count: Int? = null)
}
