/*
 * Serializable id, name and logo strings read by Gson; any missing key leaves its field null.
 */
package thirdparty

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OfferData(
    @field:SerializedName("id") val id: String? = null,
    @field:SerializedName("name") val name: String? = null,
    @field:SerializedName("logo") val logo: String? = null
) : Serializable
