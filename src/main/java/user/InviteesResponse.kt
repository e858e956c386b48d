package user

import com.google.gson.annotations.SerializedName
import common.BaseResponse

/** The number of people the user has invited. */
class InviteesResponse(
    @field:SerializedName("data") val count: Int? = null
) : BaseResponse()
