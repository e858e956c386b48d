/*
 * Builds the navigation action to the item form, with its four arguments packed into a Bundle.
 */
package details

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import ir.mimelin.android.R

/** Safe Args directions of InformationListDetailsFragment: to the mobile number form. */
object InformationListDetailsFragmentDirections {
    fun actionToItemForm(mode: String, phone: String?, name: String?, id: String?): NavDirections =
        object : NavDirections {
            override fun getActionId() = R.id.actionToItemForm
            // A null phone, name or id is still put under its key, as a null value.
            override fun getArguments() = bundleOf("mode" to mode, "phone" to phone, "name" to name, "id" to id)
        }
}
