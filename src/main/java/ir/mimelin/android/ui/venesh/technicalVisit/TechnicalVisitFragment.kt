/*
 * Sets up the shared inquiry form for a technical visit lookup. On submit it navigates to the
 * technical visit result, passing the form's vehicle data. After the view is created, it fills the
 * form from an optional "data" String argument. It supplies four raw resource ids for the form's
 * texts.
 */
package ir.mimelin.android.ui.venesh.technicalVisit

import android.os.Bundle
import android.view.View
import technicalVisitNavigation.TechnicalVisitFragmentDirections
import ir.mimelin.android.ui.venesh.InquireFragment

class TechnicalVisitFragment : InquireFragment() {

    /**
     * The body runs only when the base form calls the action, so getVehicleData reads the vehicle
     * data at submit time.
     */
    override val resultAction: () -> Unit = {
        val directions = TechnicalVisitFragmentDirections.actionToTechnicalVisitResult()
        directions.setData(getVehicleData())
        navigateTo(directions)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments()
    }

    // Hands a "data" string argument, if one was passed, on to the form.
    fun readArguments() {
        val data = arguments?.get("data")
        if (data is String) {
            setInputData(data)
        }
    }

    /**
     * These ids are getters rather than stored fields, but each one returns the same constant on
     * every read.
     */
    override val buttonTextRes: Int get() = 2131952457

    override val subtitleRes: Int get() = 2131953359

    override val hintRes: Int get() = 2131952226

    override val titleRes: Int get() = 2131953201

}
