/*
 * Splits a preregistration post's result into succeeded and failed phone numbers, each failure
 * with a reason string.
 */
package user

import com.google.gson.annotations.SerializedName
import common.BaseResponse

class PreregisterFriendsPostResponse(
    @field:SerializedName("data") val data: Data? = null
) : BaseResponse() {

    data class Data(
        @field:SerializedName("success") val success: ArrayList<Success>? = null,
        @field:SerializedName("failure") val failure: ArrayList<Failure>? = null
    )

    data class Success(@field:SerializedName("phoneNumber") val phoneNumber: String? = null)

    /**
     * Both lists stay null, not empty, when their keys are absent from the reply.
     */
    data class Failure(
        @field:SerializedName("phoneNumber") val phoneNumber: String? = null,
        @field:SerializedName("reason") val reason: String? = null
    )
}
