/*
 * Holds the page number and page size for a paged channels request; both fields are mutable.
 */
package channel

import com.google.gson.annotations.SerializedName

data class ChannelsPageRequest(
    @field:SerializedName("page") var page: Int,
    @field:SerializedName("size") var size: Int
)
