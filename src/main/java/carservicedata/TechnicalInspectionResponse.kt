/*
 * Maps the technical inspection reply for a vehicle: a description, the vehicle's info and type,
 * the expiry date and a status.
 */
package carservicedata

import com.google.gson.annotations.SerializedName
import common.BaseResponse
import java.io.Serializable

class TechnicalInspectionResponse(
    @field:SerializedName("data") val data: DetailsResponseData? = null
) : BaseResponse() {

    /**
     * expireDate and status stay raw strings with no date or enum parsing; Serializable, so the
     * object can go into a Bundle.
     */
    data class DetailsResponseData(
        @field:SerializedName("description") val description: String? = null,
        @field:SerializedName("vehicleInfo") val vehicleInfo: String? = null,
        @field:SerializedName("vehicleType") val vehicleType: String? = null,
        @field:SerializedName("expireDate") val expireDate: String? = null,
        @field:SerializedName("status") val status: String? = null
    ) : Serializable
}
