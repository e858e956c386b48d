/*
 * Holds the offer's three choices and turns them into string request parameters.
 */
package thirdparty

import java.io.Serializable

data class ThirdPartyOfferRequest(
    val carId: String? = null,
    val previousCompany: String? = null,
    val discountYears: String? = null
) : Serializable {

    /**
     * Each null field is left out, so an all-null request gives an empty map.
     */
    fun toRequestParams(): Map<String, String> {
        val map = HashMap<String, String>()
        carId?.let { map["carId"] = it }
        previousCompany?.let { map["previousCompany"] = it }
        discountYears?.let { map["discountYears"] = it }
        return map
    }
}
