/*
 * Stores a ProfitDonationPresenter, used here with no type argument, in a lateinit field that
 * injection sets.
 */
package ir.mimelin.android.ui.vitrin.charities.profitDonation

import app.core.view.BaseFragment
import profitdonation.ProfitDonationPresenter

/** A screen of which these sources hold only what ApplicationComponent injects into it. */
class ProfitDonationFragment : BaseFragment() {
    lateinit var mPresenter: ProfitDonationPresenter
}
