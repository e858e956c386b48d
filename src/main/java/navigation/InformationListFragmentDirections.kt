/*
 * Makes the NavDirections for one action, with its three arguments in a Bundle.
 */
package navigation

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import ir.mimelin.android.R
import ir.mimelin.android.data.model.api.information.InformationData
import ir.mimelin.android.ui.information.fragments.BankCardInfoModel

/** Safe Args directions of InformationListFragment (R.navigation.information). */
object InformationListFragmentDirections {
    fun actionInformationListFragment(
        type: String,
        informationData: InformationData?,
        bankCards: Array<BankCardInfoModel>?
    ): NavDirections = object : NavDirections {
        override fun getActionId() = R.id.actionInformationListFragment
        // bundleOf builds a new Bundle on each call, and a null informationData or bankCards is
        // stored as a null entry, so all three keys are always present.
        override fun getArguments() =
            bundleOf("type" to type, "informationData" to informationData, "bankCards" to bankCards)
    }
}
