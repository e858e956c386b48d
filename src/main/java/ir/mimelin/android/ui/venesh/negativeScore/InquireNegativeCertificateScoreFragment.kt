/*
 * Sets up the shared inquiry form for a negative certificate score lookup. It supplies four raw
 * resource ids for the form's texts. Once the view exists, it fills the form from an optional
 * navigation argument. On submit it navigates to the result screen, passing along the entered
 * license data.
 */
package ir.mimelin.android.ui.venesh.negativeScore

import android.os.Bundle
import android.view.View
import negativeScoreNavigation.InquireNegativeCertificateScoreFragmentDirections
import ir.mimelin.android.ui.venesh.InquireFragment

class InquireNegativeCertificateScoreFragment : InquireFragment() {

    override val titleRes: Int = 2131952714
    override val subtitleRes: Int = 2131951866
    override val hintRes: Int = 2131952196
    override val buttonTextRes: Int = 2131952457

    /**
     * The body runs only when the base form calls the action, so getLicenseData reads the form's
     * contents at submit time.
     */
    override val resultAction: () -> Unit = {
        val directions = InquireNegativeCertificateScoreFragmentDirections.actionToNegativeScoreResult()
        directions.setData(getLicenseData())
        navigateTo(directions)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated, so the base class has finished with the view before the
        // argument is applied.
        readArguments()
    }

    // Hands a "data" string argument, if one was passed, on to the form.
    fun readArguments() {
        val data = arguments?.get("data")
        // A missing argument or a value that is not a String is ignored, and the form is left
        // unchanged.
        if (data is String) {
            setInputData(data)
        }
    }

}
