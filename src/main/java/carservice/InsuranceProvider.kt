package carservice

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One saved vehicle of the car-services list. */
data class InsuranceProvider(
    @field:SerializedName("id") val id: String? = null,
    @field:SerializedName("title") val title: String? = null,
    @field:SerializedName("vinNumber") val vinNumber: String? = null,
    @field:SerializedName("carCardNumber") val carCardNumber: String? = null
) : Serializable
