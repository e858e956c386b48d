/*
 * Gson reads "data" into CarBodyConfigData, whose brands list holds plain strings. Both levels are
 * null when the reply omits them.
 */
package insuranceconfig

import com.google.gson.annotations.SerializedName
import common.BaseResponse
import java.io.Serializable

class BimeConfigResponse(
    @field:SerializedName("data") val carBodyConfigData: CarBodyConfigData? = null
) : BaseResponse() {

    data class CarBodyConfigData(
        @field:SerializedName("brands") val brands: List<String>? = null
    ) : Serializable
}
