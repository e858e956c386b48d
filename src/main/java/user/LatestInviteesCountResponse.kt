/*
 * The data key holds a bare integer count, null if absent.
 */
package user

import com.google.gson.annotations.SerializedName
import common.BaseResponse

class LatestInviteesCountResponse(
    @field:SerializedName("data") val count: Int? = null
) : BaseResponse()
