/*
 * Gson reads a saved address: its id, title and text, plus two Place objects for province and
 * city. Each Place is an id with its nameFa, and any part is null when missing.
 */
package ir.mimelin.android.data.model.api.shop.address

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Address(
    @field:SerializedName("id") val id: String? = null,
    @field:SerializedName("title") val title: String? = null,
    @field:SerializedName("province") val province: Place? = null,
    @field:SerializedName("city") val city: Place? = null,
    @field:SerializedName("address") val address: String? = null
) : Serializable {

    data class Place(
        @field:SerializedName("id") val id: String? = null,
        @field:SerializedName("nameFa") val nameFa: String? = null
    ) : Serializable
}
