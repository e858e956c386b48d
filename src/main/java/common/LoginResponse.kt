/*
 * Maps the login reply: the access token, refresh token and token type read from "data".
 */
package common

import com.google.gson.annotations.SerializedName

class LoginResponse(
    @field:SerializedName("data") val data: LoginData? = null
) : BaseResponse() {

    /**
     * Each token may be null, even when the reply reports success.
     */
    data class LoginData(
        @field:SerializedName("accessToken") val accessToken: String? = null,
        @field:SerializedName("refreshToken") val refreshToken: String? = null,
        @field:SerializedName("tokenType") val tokenType: String? = null
    )
}
