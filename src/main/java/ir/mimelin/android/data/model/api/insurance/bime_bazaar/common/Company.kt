/*
 * Gson reads an insurance company's id, name and logo string. Each is null when absent, and the
 * class is Serializable.
 */
package ir.mimelin.android.data.model.api.insurance.bime_bazaar.common

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Company(
    @field:SerializedName("id") val id: String? = null,
    @field:SerializedName("name") val name: String? = null,
    @field:SerializedName("logo") val logo: String? = null
) : Serializable
