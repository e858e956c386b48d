/*
 * Gson-mapped, serializable settings holding one enabled flag, true unless set otherwise.
 */
package setting

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The user's app settings, kept in the preferences as Gson JSON. */
class SettingModel(
    @field:SerializedName("enabled") var enabled: Boolean = true
) : Serializable {

    fun isEnabled(): Boolean = enabled
}
