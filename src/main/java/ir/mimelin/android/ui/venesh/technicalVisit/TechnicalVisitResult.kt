/*
 * Fills the shared result screen from the view model's technicalVisitResult. The three rows show
 * vehicle info, expiry date and status. The first title reads car or bike depending on isCar. The
 * description becomes the extra value, and every null field is shown as an empty string.
 */
package ir.mimelin.android.ui.venesh.technicalVisit

import ir.mimelin.android.R
import ir.mimelin.android.ui.venesh.CarServicesResultFragment

class TechnicalVisitResult :
    CarServicesResultFragment() {
    /**
     * This is the only result screen shown here whose extra value comes from data rather than
     * being empty.
     */
    override fun getExtraValue(): String {
        return viewModel().technicalVisitResult.description ?: ""
    }

    override fun getFirstTitle(): String {
        return if (isCar()) getString(R.string.car)
        else getString(R.string.bike)

    }

    override fun getFirstValue(): String {
        return viewModel().technicalVisitResult.vehicleInfo ?: ""
    }

    override fun getSecondTitle(): String {
        return getString(R.string.expire_date)
    }

    override fun getSecondValue(): String {
        return viewModel().technicalVisitResult.expireDate ?: ""

    }

    override fun getThirdTitle(): String {
        return getString(R.string.status)
    }

    override fun getThirdValue(): String {
        return viewModel().technicalVisitResult.status ?: ""
    }

}
