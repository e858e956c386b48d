/*
 * Sent as a JSON array of phone strings; defaults to an empty list.
 */
package user

import com.google.gson.annotations.SerializedName

data class PreregisterFriendsRequest(
    @field:SerializedName("phoneNumbers") val phoneNumbers: List<String> = emptyList()
)
