/*
 * An id and name pair that Gson reads for each entry of BimeCitiesResponse's list.
 */
package insurancecommon

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DeliveryOption(
    @field:SerializedName("id") val id: String? = null,
    @field:SerializedName("name") val name: String? = null
) : Serializable
