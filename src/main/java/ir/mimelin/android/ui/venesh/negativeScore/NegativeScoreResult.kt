/*
 * Fills the shared result screen's three title and value rows from the view model's
 * negativeScoreResult. The rows show the license number, the negative score and the offense count.
 * The first title switches between car and bike license using isCarLicense. Any null value is
 * shown as an empty string, and the extra value is always empty.
 */
package ir.mimelin.android.ui.venesh.negativeScore

import ir.mimelin.android.R
import ir.mimelin.android.ui.venesh.CarServicesResultFragment

class NegativeScoreResult :
    CarServicesResultFragment() {

    override fun getFirstTitle(): String {
        return if (isCarLicense()) getString(R.string.car_license)
        else getString(R.string.bike_license)
    }

    override fun getFirstValue(): String {
        return viewModel().negativeScoreResult.licenseNumber ?: ""
    }

    override fun getSecondTitle(): String {
        return getString(R.string.negative_score_license)

    }

    override fun getSecondValue(): String {
        return viewModel().negativeScoreResult.negativeScore ?: ""
    }

    override fun getThirdTitle(): String {
        return getString(R.string.offense_count)
    }

    override fun getThirdValue(): String {
        return viewModel().negativeScoreResult.offenseCount ?: ""
    }

    override fun getExtraValue(): String {
        return ""
    }

}
