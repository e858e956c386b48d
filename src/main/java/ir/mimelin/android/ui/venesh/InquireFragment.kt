/*
 * Base class of the inquiry forms: a subclass supplies four string resources and resultAction, and
 * this class builds the view in code. The field enables the button, the button calls resultAction,
 * and that action calls navigateTo, which picks the host's request from the host's serviceType.
 * The field lives in a lateinit property, so getLicenseData, getVehicleData and setInputData work
 * only after onCreateView.
 */
package ir.mimelin.android.ui.venesh

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.NavDirections
import app.core.view.BaseFragment
import ir.mimelin.android.ui.venesh.view.CarServicesActivity

/**
 * An inquiry form of the car services: a title, a subtitle, one field and a button. The button
 * (enabled once the field holds text) runs resultAction, which hands its directions to navigateTo:
 * the host activity asks the server about the field's value and opens the result screen.
 */
abstract class InquireFragment : BaseFragment() {

    /**
     * The resources are read in onCreateView, so overrides must be ready before the view is
     * created.
     */
    abstract val titleRes: Int
    abstract val subtitleRes: Int
    abstract val hintRes: Int
    abstract val buttonTextRes: Int
    /**
     * Runs on every button tap; a subclass calls navigateTo from it with its own directions.
     */
    abstract val resultAction: () -> Unit

    private lateinit var input: EditText

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val padding = (16 * resources.displayMetrics.density).toInt()
        val button = Button(context).apply {
            setText(buttonTextRes)
            // The button starts disabled, so an empty field can't be submitted.
            isEnabled = false
            setOnClickListener { resultAction() }
        }
        input = EditText(context).apply {
            setHint(hintRes)
            isSingleLine = true
            // Blank text counts as empty: "  " keeps the button disabled, while "A1" enables it.
            doAfterTextChanged { button.isEnabled = !it.isNullOrBlank() }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply { setText(titleRes); textSize = 18f })
            addView(TextView(context).apply { setText(subtitleRes) })
            addView(input, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            addView(button, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        }
    }

    /** The licence number in the field. */
    fun getLicenseData(): String = input.text.toString().trim()

    /** The VIN in the field. */
    fun getVehicleData(): String = input.text.toString().trim()

    fun setInputData(data: String) {
        // setText fires the text watcher, so data filled in this way also enables the button.
        input.setText(data)
    }

    /**
     * Sends the field's value to the inquiry of the service this screen is for (the host caches it
     * as serviceType when the screen opens); the host navigates by directions once the answer is
     * there.
     */
    fun navigateTo(directions: NavDirections) {
        // The keyboard is hidden before the host starts its request.
        hideKeyboard()
        val host = requireActivity() as CarServicesActivity
        // The value is trimmed, so " 12AB " is sent as "12AB".
        val value = input.text.toString().trim()
        when (host.serviceType) {
            // A negative score goes by licence, a technical visit by VIN, and accidents by
            // vehicle; the directions are passed on so the host navigates once it has the answer.
            CarServicesActivity.CarServiceType.NegativeScore -> host.navigateByLicense(value, directions)
            CarServicesActivity.CarServiceType.TechnicalVisit -> host.navigateByVin(value, directions)
            CarServicesActivity.CarServiceType.CarAccidents -> host.navigateToVehicle(value, directions)
        }
    }
}
