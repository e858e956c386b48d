/*
 * Gson reads each element's key, title and button text, plus two image objects that each hold a
 * url. isLoading carries no SerializedName, so Gson matches it by its field name, and it defaults
 * to false.
 */
package ir.mimelin.android.data.model.api.element

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Element(
    @field:SerializedName("key") val key: String? = null,
    @field:SerializedName("title") val title: String? = null,
    @field:SerializedName("buttonText") val buttonText: String? = null,
    @field:SerializedName("image") val image: Image? = null,
    @field:SerializedName("banner") val banner: Image? = null,
    val isLoading: Boolean = false
) : Serializable {

    data class Image(@field:SerializedName("url") val url: String? = null) : Serializable
}
