/*
 * Builds its view in code: a vertical list of saved cars above two buttons. Through the host's nav
 * controller, the buttons open the vehicle-card screen and the licence-card screen. setUp asks the
 * host activity to request data. The host then calls onCarsLoaded or onCarsRefreshed, and both
 * rebuild the list from scratch.
 */
package ir.mimelin.android.ui.venesh.myCars

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.core.view.BaseFragment
import ir.mimelin.android.R
import ir.mimelin.android.ui.venesh.view.CarServicesActivity
import carservice.InsuranceProvider

/**
 * My cars: the vehicle and licence cards saved on the server, with buttons that add one. The host
 * loads the list when the view is made and hands it in through onCarsLoaded / onCarsRefreshed.
 */
class MyCarsFragment : BaseFragment() {

    /**
     * Assigned in onCreateView. show must not run before that, or the lateinit access throws.
     */
    private lateinit var list: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(list, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            addView(Button(context).apply {
                setText(R.string.save_vehicle_card)
                // host() is resolved on each click, so a click with no CarServicesActivity host
                // throws.
                setOnClickListener { host().navController.navigate(R.id.myCarFragment) }
            })
            addView(Button(context).apply {
                setText(R.string.save_licence_card)
                setOnClickListener { host().navController.navigate(R.id.myLicenceCardFragment) }
            })
        }
    }

    override fun setUp(view: View) {
        host().requestData()
    }

    fun onCarsLoaded(cars: ArrayList<InsuranceProvider>) = show(cars)

    fun onCarsRefreshed(cars: ArrayList<InsuranceProvider>) = show(cars)

    private fun show(cars: ArrayList<InsuranceProvider>) {
        // Clearing first makes a refresh replace the rows instead of appending to them. An empty
        // list leaves no rows at all.
        list.removeAllViews()
        // 16dp converted to pixels; for example, at density 2.0 this gives 32 px on every side.
        val padding = (16 * resources.displayMetrics.density).toInt()
        cars.forEach {
            list.addView(TextView(requireContext()).apply {
                text = it.title
                setPadding(padding, padding, padding, padding)
            })
        }
    }

    /**
     * The cast throws if the fragment is detached or hosted by any other activity.
     */
    private fun host() = requireActivity() as CarServicesActivity
}
