/*
 * Holds an injected presenter and the InsuranceType enum, whose constants each carry a fixed
 * string.
 */
package ir.mimelin.android.ui.vitrin.insurance.bime_bazaar

import app.insurance.bimebazaar.BimeBazaarPresenterImpl
import ir.mimelin.android.ui.base.view.BaseActivity

/** The car-insurance marketplace's screen; here only the insurance types its presenter reads. */
class BimeBazaarActivity : BaseActivity() {

    lateinit var mPresenter: BimeBazaarPresenterImpl

    /** The kinds of car insurance; type is the key the server's config endpoint takes. */
    enum class InsuranceType(val type: String) {
        /**
         * The type string, not the constant's name, is what type returns; for example, ThirdParty
         * gives thirdParty, and renaming a constant leaves its string unchanged.
         */
        ThirdParty("thirdParty"),
        CarBody("carBody")
    }
}
