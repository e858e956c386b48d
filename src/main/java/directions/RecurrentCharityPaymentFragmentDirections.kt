/*
 * Builds navigation requests from the recurring-charity payment screen. Each function returns an
 * anonymous NavDirections whose action id and argument Bundle the navigation controller reads when
 * it navigates.
 */
package directions

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import ir.mimelin.android.R
import ir.mimelin.android.data.model.api.shop.Store
import ir.mimelin.android.ui.vitrin.charities.recurrent.addRecurrent.Action

/** Safe Args directions of RecurrentCharityPaymentFragment (R.navigation.charity). */
object RecurrentCharityPaymentFragmentDirections {
    fun actionRecurrentCharityPaymentFragmentToAddRecurrentCharityFragment(action: Action, id: String): NavDirections =
        object : NavDirections {
            override fun getActionId() = R.id.action_recurrentCharityPaymentFragment_to_addRecurrentCharityFragment
            // The keys "action" and "id" must match the argument names the destination reads, and
            // bundleOf throws at call time if Action is not a type a Bundle can hold.
            override fun getArguments() = bundleOf("action" to action, "id" to id)
        }

    fun actionRecurrentCharityPaymentFragmentToStoreFragment(store: Store): NavDirections =
        object : NavDirections {
            override fun getActionId() = R.id.action_recurrentCharityPaymentFragment_to_storeFragment
            // The store goes under the "store" key, and bundleOf likewise throws if Store cannot
            // be put in a Bundle.
            override fun getArguments() = bundleOf("store" to store)
        }
}
