/*
 * Each call to actionToNegativeScoreResult makes a new action with an empty Bundle, which setData
 * fills before the action is handed to navigation.
 */
package negativeScoreNavigation

import android.os.Bundle
import androidx.navigation.NavDirections
import ir.mimelin.android.R

/**
 * Directions from the negative score inquiry (destination carFinesFragment of nav_car_services), in
 * the form Java Safe Args gives them: the optional argument is set with a setter.
 */
class InquireNegativeCertificateScoreFragmentDirections private constructor() {

    class ActionToNegativeScoreResult : NavDirections {
        /**
         * getArguments returns this same Bundle, not a copy, so a setData call after getArguments
         * still changes it.
         */
        private val bundle = Bundle()

        fun setData(data: String?): ActionToNegativeScoreResult {
            bundle.putString("data", data)
            return this
        }

        override fun getActionId(): Int = R.id.actionToNegativeScoreResult

        override fun getArguments(): Bundle = bundle
    }

    companion object {
        fun actionToNegativeScoreResult(): ActionToNegativeScoreResult = ActionToNegativeScoreResult()
    }
}
