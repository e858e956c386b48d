/*
 * Maps the reply that says, for each car service, whether tapping it opens a link; "data" holds
 * one optional Service per service.
 */
package carservicedata

import com.google.gson.annotations.SerializedName
import common.BaseResponse

/**
 * data is null when the reply carries no "data", and then the presenter sends nothing to the view.
 */
class CarServicesToggleResponse(
    @field:SerializedName("data") val data: ServiceResponseData? = null
) : BaseResponse() {

    /**
     * Any entry may be null when the server omits that service; the presenter hands the whole
     * object on with the requested service type and leaves picking the entry to the view.
     */
    data class ServiceResponseData(
        @field:SerializedName("myCars") val myCars: Service? = null,
        @field:SerializedName("carFines") val carFines: Service? = null,
        @field:SerializedName("technicalInspection") val technicalInspection: Service? = null,
        @field:SerializedName("carAccidents") val carAccidents: Service? = null,
        @field:SerializedName("negativeScore") val negativeScore: Service? = null
    )

    /** A service with a link opens the link instead of its own screen. */
    data class Service(
        @field:SerializedName("hasLink") val hasLink: Boolean? = null,
        @field:SerializedName("link") val link: String? = null
    )
}
