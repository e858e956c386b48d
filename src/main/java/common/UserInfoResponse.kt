/*
 * Maps the user info reply: the User read from "data".
 */
package common

import com.google.gson.annotations.SerializedName
import user.User

class UserInfoResponse(
    @field:SerializedName("data") val user: User? = null
) : BaseResponse()
