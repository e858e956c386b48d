package ir.mimelin.android.ui.vitrin.insurance.bime_bazaar

import ir.mimelin.android.ui.base.view.BaseActivity

/** The car-insurance marketplace's screen; here only the insurance types its presenter reads. */
class BimeBazaarActivity : BaseActivity() {

    /** The kinds of car insurance; type is the key the server's config endpoint takes. */
    enum class InsuranceType(val type: String) {
        ThirdParty("thirdParty"),
        CarBody("carBody")
    }
}
