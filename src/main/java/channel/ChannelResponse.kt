/*
 * Maps the channel list reply: the list read from "data".
 */
package channel

import com.google.gson.annotations.SerializedName
import common.BaseResponse

class ChannelResponse(
    @field:SerializedName("data") val data: List<ChannelItem>? = null
) : BaseResponse()
