/*
 * Maps the offers reply. Gson reads "data" into a list of offers, each with an id, name, logo and
 * price; the list is null when the field is absent.
 */
package carbodyoffer

import com.google.gson.annotations.SerializedName
import common.BaseResponse
import java.io.Serializable

class BimeCarBodyOffersResponse(
    @field:SerializedName("data") val offers: ArrayList<CarBodyOffer>? = null
) : BaseResponse() {

    /**
     * Serializable, so a single offer can be put into a Bundle or Intent; price is a Long and
     * stays null when none is sent.
     */
    data class CarBodyOffer(
        @field:SerializedName("id") val id: String? = null,
        @field:SerializedName("name") val name: String? = null,
        @field:SerializedName("logo") val logo: String? = null,
        @field:SerializedName("price") val price: Long? = null
    ) : Serializable
}
