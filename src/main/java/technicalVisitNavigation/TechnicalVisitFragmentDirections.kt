/*
 * Builds the navigation action to the result destination, with an optional data string carried in
 * a Bundle.
 */
package technicalVisitNavigation

import android.os.Bundle
import androidx.navigation.NavDirections
import ir.mimelin.android.R

/**
 * Directions from the technical inspection inquiry (destination technicalInspectionFragment of
 * nav_car_services), in the form Java Safe Args gives them: the optional argument is set with a
 * setter.
 */
class TechnicalVisitFragmentDirections private constructor() {

    class ActionToTechnicalVisitResult : NavDirections {
        private val bundle = Bundle()

        /**
         * Returns this for chaining; skipping it leaves no data key, while passing null stores the
         * key with a null value.
         */
        fun setData(data: String?): ActionToTechnicalVisitResult {
            bundle.putString("data", data)
            return this
        }

        override fun getActionId(): Int = R.id.actionToTechnicalVisitResult

        /**
         * Returns the same Bundle each time, so a later setData still changes it.
         */
        override fun getArguments(): Bundle = bundle
    }

    companion object {
        fun actionToTechnicalVisitResult(): ActionToTechnicalVisitResult = ActionToTechnicalVisitResult()
    }
}
