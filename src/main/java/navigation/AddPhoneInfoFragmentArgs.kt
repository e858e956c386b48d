/*
 * Reads the fragment's arguments from a Bundle; phone, name and id come back null when absent.
 */
package navigation

import android.os.Bundle
import androidx.navigation.NavArgs

/** Safe Args arguments of AddPhoneInfoFragment: mode is "save" or "edit". */
class AddPhoneInfoFragmentArgs(val mode: String, val phone: String?, val name: String?, val id: String?) : NavArgs {
    companion object {
        /**
         * A missing or null mode throws IllegalArgumentException.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = AddPhoneInfoFragmentArgs(
            requireNotNull(bundle.getString("mode")) { "Required argument \"mode\" is missing" },
            bundle.getString("phone"), bundle.getString("name"), bundle.getString("id")
        )
    }
}
