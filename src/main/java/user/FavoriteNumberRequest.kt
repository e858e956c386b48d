/*
 * Kotlin's number property is read and written as the JSON key phoneNumber.
 */
package user

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FavoriteNumberRequest(
    @field:SerializedName("phoneNumber") val number: String = "",
    @field:SerializedName("title") val title: String? = null
) : Serializable
