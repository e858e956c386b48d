/*
 * Turns the two optional offer inputs into query parameters, leaving out any that are null.
 */
package carbodyoffer

import java.io.Serializable

data class CarBodyOfferRequest(
    val carId: String? = null,
    val carValue: String? = null
) : Serializable {

    fun toQueryMap(): Map<String, String> {
        val map = HashMap<String, String>()
        // Only non-null values become entries: carId "7" with carValue null yields {carId=7}, and
        // both null yield an empty map.
        carId?.let { map["carId"] = it }
        carValue?.let { map["carValue"] = it }
        return map
    }
}
