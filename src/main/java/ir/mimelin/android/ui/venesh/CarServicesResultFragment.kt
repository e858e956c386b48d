/*
 * Lays out a result screen from seven abstract getters that each subclass supplies, and reads the
 * host CarServicesActivity's cached answers through the Answers wrapper. The getters are called
 * once, while the view is built, so a later change to the host's answers shows only after the view
 * is created again. The host must be CarServicesActivity, or the casts throw ClassCastException.
 */
package ir.mimelin.android.ui.venesh

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.core.view.BaseFragment
import ir.mimelin.android.ui.venesh.view.CarServicesActivity

/**
 * A car-service inquiry's result: three title and value rows and an extra text. The answer is the
 * one the host activity cached before it navigated here.
 */
abstract class CarServicesResultFragment : BaseFragment() {

    /**
     * The getters are called in onCreateView, after the fragment is attached, so implementations
     * may use requireActivity and viewModel().
     */
    abstract fun getFirstTitle(): String
    abstract fun getFirstValue(): String
    abstract fun getSecondTitle(): String
    abstract fun getSecondValue(): String
    abstract fun getThirdTitle(): String
    abstract fun getThirdValue(): String
    abstract fun getExtraValue(): String

    /** The last inquiry answers, which the host cached before it navigated here. */
    fun viewModel(): Answers = Answers(requireActivity() as CarServicesActivity)

    /** The licence of the last negative score answer is a car's (else a motorcycle's). */
    fun isCarLicense(): Boolean = viewModel().negativeScoreResult.licenseType != MOTORCYCLE

    /** The vehicle of the last technical inspection answer is a car (else a motorcycle). */
    fun isCar(): Boolean = viewModel().technicalVisitResult.vehicleType != MOTORCYCLE

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val padding = (16 * resources.displayMetrics.density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            listOf(
                getFirstTitle() to getFirstValue(),
                getSecondTitle() to getSecondValue(),
                getThirdTitle() to getThirdValue()
            ).forEach { (title, value) ->
                addView(LinearLayout(context).apply {
                    // Zero width with weight 1 gives the title all the space the value leaves,
                    // which pushes the value to the end of the row.
                    addView(TextView(context).apply { text = title }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
                    addView(TextView(context).apply { text = value })
                })
            }
            // The extra text comes after the three rows, below them.
            addView(TextView(context).apply { text = getExtraValue() })
        }
    }

    /**
     * Each getter reads the host's field at the moment of access, so an Answers object holds no
     * copy, and viewModel() makes a new one on every call.
     */
    class Answers(private val host: CarServicesActivity) {
        val negativeScoreResult get() = host.scoreResponse
        val technicalVisitResult get() = host.technicalInspectionResponse
    }

    private companion object {
        /**
         * The comparison is exact, so any other value, such as "car" or "Motorcycle", counts as a
         * car.
         */
        const val MOTORCYCLE = "motorcycle"
    }
}
