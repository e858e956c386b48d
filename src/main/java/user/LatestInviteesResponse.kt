/*
 * Parses data as a list of invitees, each with a name and phone number, any of which may be null.
 */
package user

import com.google.gson.annotations.SerializedName
import common.BaseResponse

class LatestInviteesResponse(
    @field:SerializedName("data") val invitees: List<Invitee>? = null
) : BaseResponse() {

    data class Invitee(
        @field:SerializedName("name") val name: String? = null,
        @field:SerializedName("phoneNumber") val phoneNumber: String? = null
    )
}
