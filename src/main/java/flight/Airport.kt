/*
 * One airport that Gson reads from the "code", "name" and "city" keys. Every field is null when
 * its key is absent.
 */
package flight

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Airport(
    @field:SerializedName("code") val code: String? = null,
    @field:SerializedName("name") val name: String? = null,
    @field:SerializedName("city") val city: String? = null
) : Serializable
