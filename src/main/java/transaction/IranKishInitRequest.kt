/*
 * Request body with a required deviceId and an optional bank, null by default.
 */
package transaction

import com.google.gson.annotations.SerializedName

data class IranKishInitRequest(
    @field:SerializedName("deviceId") val deviceId: String,
    @field:SerializedName("bank") val bank: String? = null
)
