/*
 * Reads the fragment's navigation arguments from a Bundle: type is required, while informationData
 * and bankCards may be absent and then come back null.
 */
package details

import android.os.Bundle
import androidx.navigation.NavArgs
import ir.mimelin.android.data.model.api.information.InformationData
import ir.mimelin.android.ui.information.fragments.BankCardInfoModel

/** Safe Args arguments of InformationListDetailsFragment. */
class InformationListDetailsFragmentArgs(
    val type: String,
    val informationData: InformationData?,
    val bankCards: Array<BankCardInfoModel>?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InformationListDetailsFragmentArgs {
            // Setting the class loader first lets the Bundle unparcel the app's own Parcelable
            // classes.
            bundle.classLoader = InformationListDetailsFragmentArgs::class.java.classLoader
            // A missing type throws IllegalArgumentException through requireNotNull. The bank
            // cards arrive as a Parcelable array and are copied into a new typed array, where a
            // wrong element type throws ClassCastException.
            return InformationListDetailsFragmentArgs(
                requireNotNull(bundle.getString("type")) { "Required argument \"type\" is missing" },
                bundle.getParcelable("informationData"),
                bundle.getParcelableArray("bankCards")?.map { it as BankCardInfoModel }?.toTypedArray()
            )
        }
    }
}
