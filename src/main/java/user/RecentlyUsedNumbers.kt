package user

import com.google.gson.annotations.SerializedName

/**
 * Numbers the user recently paid for, oldest first, kept in the preferences.
 */
class RecentlyUsedNumbers(
    @field:SerializedName("numbers") val numbers: MutableList<FavoriteNumberRequest> = mutableListOf()
)
