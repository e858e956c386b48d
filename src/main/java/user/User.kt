/*
 * Favourite numbers live in a private field with a getter and a replacing setter, while Gson fills
 * that field directly.
 */
package user

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The signed-in user as user/info sends it; also kept in the preferences as Gson JSON.
 */
class User(
    @field:SerializedName("phoneNumber") val phoneNumber: String? = null,
    @field:SerializedName("notification") val notification: Notification? = null
) : Serializable {

    /**
     * Gson uses the field, not the accessors, so this annotation sets the JSON key.
     */
    @SerializedName("favoriteNumbers")
    private var mFavoriteNumbers: List<FavoriteNumberRequest>? = null

    val favoriteNumbers: List<FavoriteNumberRequest>?
        get() = mFavoriteNumbers

    /**
     * Replaces the whole list; nothing is merged.
     */
    fun setFavoriteNumbers(favoriteNumbers: List<FavoriteNumberRequest>?) {
        mFavoriteNumbers = favoriteNumbers
    }

    data class Notification(@field:SerializedName("count") val count: Int? = null) : Serializable
}
