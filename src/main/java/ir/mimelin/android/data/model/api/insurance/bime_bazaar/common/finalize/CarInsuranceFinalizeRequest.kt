/*
 * Turns the purchase form into a string map for a request body.
 */
package ir.mimelin.android.data.model.api.insurance.bime_bazaar.common.finalize

import java.io.Serializable

/** The last step of a car insurance purchase: the form fields the complete endpoint takes. */
data class CarInsuranceFinalizeRequest(
    val identifier: String? = null,
    val address: String? = null,
    val city: String? = null,
    val deliveryTime: String? = null
) : Serializable {

    fun requestBody(): Map<String, String> {
        // Null fields are left out rather than sent empty. For example, identifier "A1" with the
        // rest null gives just {identifier=A1}, while an empty string is still sent as is.
        val map = HashMap<String, String>()
        identifier?.let { map["identifier"] = it }
        address?.let { map["address"] = it }
        city?.let { map["city"] = it }
        deliveryTime?.let { map["deliveryTime"] = it }
        return map
    }
}
