/*
 * Reads the JSON "data" array into cars, each an id and name pair, and leaves missing keys null.
 */
package insurancecommon

import com.google.gson.annotations.SerializedName
import common.BaseResponse

class BimeCarsResponse(
    @field:SerializedName("data") val cars: List<Car>? = null
) : BaseResponse() {

    data class Car(
        @field:SerializedName("id") val id: String? = null,
        @field:SerializedName("name") val name: String? = null
    )
}
