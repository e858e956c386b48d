/*
 * Parses friends, a banner with title and url, and invited and registered counts, all under data.
 */
package user

import com.google.gson.annotations.SerializedName
import common.BaseResponse

class PreregisterFriendsResponse(
    @field:SerializedName("data") val data: Result? = null
) : BaseResponse() {

    /**
     * The counts are Int?, so a missing count stays null instead of reading as 0.
     */
    data class Result(
        @field:SerializedName("friends") val friends: List<String>? = null,
        @field:SerializedName("banner") val banner: Banner? = null,
        @field:SerializedName("invited") val invited: Int? = null,
        @field:SerializedName("registered") val registered: Int? = null
    )

    data class Banner(
        @field:SerializedName("title") val title: String? = null,
        @field:SerializedName("url") val url: String? = null
    )
}
