/*
 * Maps one page of channels: the items read from the nested "page" object.
 */
package channel

import com.google.gson.annotations.SerializedName
import common.BaseResponse

class ChannelsPageResponse(
    @field:SerializedName("page") val page: Page? = null
) : BaseResponse() {

    /**
     * items is null when the page carries none.
     */
    data class Page(@field:SerializedName("items") val items: List<ChannelItem>? = null)
}
