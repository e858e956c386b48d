/*
 * Maps the giveaway details reply: an optional active subscription and an optional store, read
 * from "data".
 */
package charity

import com.google.gson.annotations.SerializedName
import common.BaseResponse

class GiveawayDetailsResponse(
    @field:SerializedName("data") val data: Details? = null
) : BaseResponse() {

    /**
     * Either part may be null; the charity list turns an Entry into a Subscription or a Store row.
     */
    data class Details(
        @field:SerializedName("subscription") val subscription: Entry? = null,
        @field:SerializedName("store") val store: Entry? = null
    )

    /** An active charity subscription or store; slug is its store link. */
    data class Entry(
        @field:SerializedName("title") val title: String? = null,
        @field:SerializedName("icon") val icon: String? = null,
        @field:SerializedName("slug") val slug: String? = null,
        @field:SerializedName("isActive") val isActive: Boolean? = null
    )
}
