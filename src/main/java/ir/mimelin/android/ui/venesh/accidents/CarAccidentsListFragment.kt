/*
 * Builds its rows once, from the host's carAccidents, when the view is created, so a later change
 * to that list shows only after the view is rebuilt. The host must be CarServicesActivity, or the
 * cast throws.
 */
package ir.mimelin.android.ui.venesh.accidents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.core.view.BaseFragment
import ir.mimelin.android.R
import ir.mimelin.android.ui.venesh.view.CarServicesActivity

/** The driving accidents that the host cached from the last inquiry, one row each. */
class CarAccidentsListFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val padding = (16 * resources.displayMetrics.density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            (requireActivity() as CarServicesActivity).carAccidents.forEach {
                addView(TextView(context).apply {
                    // A null date or description becomes an empty string, so the row never shows
                    // "null".
                    text = getString(R.string.accident_row, it.date ?: "", it.description ?: "")
                    // Half the padding goes above and below each row, for example 16 px each on a
                    // density-2 screen, where full padding is 32 px.
                    setPadding(0, padding / 2, 0, padding / 2)
                })
            }
        }
    }
}
