/*
 * Configures the shared inquiry form with the accidents strings, and on a tap sends the field's
 * value to the host with directions to the list screen.
 */
package ir.mimelin.android.ui.venesh.accidents

import android.os.Bundle
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import ir.mimelin.android.R
import ir.mimelin.android.ui.venesh.InquireFragment

/** The driving accidents inquiry by VIN (destination carAccidentsFragment); its result is a list. */
class CarAccidentsFragment : InquireFragment() {

    override val titleRes: Int = R.string.inquire_driving_accidents
    override val subtitleRes: Int = R.string.accidents_subtitle
    override val hintRes: Int = R.string.inquiry_vin_hint
    override val buttonTextRes: Int = R.string.inquire

    /**
     * The lambda is built at construction but runs only on a tap, when the view and its field
     * exist.
     */
    override val resultAction: () -> Unit = {
        navigateTo(ActionOnlyNavDirections(R.id.actionToCarAccidentsList))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs after onCreateView has made the field, so setInputData can reach it; a "data" value
        // that isn't a String is ignored.
        super.onViewCreated(view, savedInstanceState)
        // a VIN passed as "data" (from My information) fills the form
        (arguments?.get("data") as? String)?.let { setInputData(it) }
    }
}
