/*
 * Builds the list in code instead of inflating a layout: five text rows, each tied to a fixed type
 * key. A tap passes that key to the host's navigateToService, so the fragment must be hosted by
 * CarServicesActivity, and any other host makes the cast throw ClassCastException.
 */
package ir.mimelin.android.ui.venesh

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.core.view.BaseFragment
import ir.mimelin.android.R
import ir.mimelin.android.ui.venesh.view.CarServicesActivity

/**
 * The car services list (start of nav_car_services): one row per service; a tap hands the
 * service's type to the host, which opens its link or its screen.
 */
class CarServicesItemsFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // Converts 16 dp to pixels with the screen density, for example 16 × 2.0 = 32 px, and
        // toInt drops any fraction.
        val padding = (16 * resources.displayMetrics.density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // The keys go to the host unchanged, and the host decides what to open from them.
            listOf(
                "myCars" to R.string.my_cars,
                "carFines" to R.string.car_fines,
                "technicalInspection" to R.string.inquire_technical_inspection,
                "carAccidents" to R.string.inquire_driving_accidents,
                "negativeScore" to R.string.inquire_negative_score_license
            ).forEach { (type, title) ->
                addView(TextView(context).apply {
                    setText(title)
                    textSize = 16f
                    setPadding(padding, padding, padding, padding)
                    // The activity is looked up when the row is tapped, not when the view is
                    // built.
                    setOnClickListener { (requireActivity() as CarServicesActivity).navigateToService(type) }
                }, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            }
        }
    }
}
