/*
 * Holds a charity id and a percent for a giveaway request; percent is an Int.
 */
package charity

import com.google.gson.annotations.SerializedName

data class GiveawayRequest(
    @field:SerializedName("charityId") val charityId: String? = null,
    @field:SerializedName("percent") val percent: Int? = null
)
