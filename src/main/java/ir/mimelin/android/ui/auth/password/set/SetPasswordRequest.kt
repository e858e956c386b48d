/*
 * Gson writes the new password and its token under those two keys, and either value may be null.
 */
package ir.mimelin.android.ui.auth.password.set

import com.google.gson.annotations.SerializedName

data class SetPasswordRequest(
    @field:SerializedName("password") val password: String? = null,
    @field:SerializedName("token") val token: String? = null
)
