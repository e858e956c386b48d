/*
 * Extends Hilt_BillMobileFragment and keeps a BillMobilePresenter for BillMobileView in a lateinit
 * field that injection fills.
 */
package ir.mimelin.android.ui.vitrin.bill.inquiry.phone.mobile

import billmobile.BillMobilePresenter
import billmobile.BillMobileView

/** A screen of which these sources hold only what ApplicationComponent injects into it. */
class BillMobileFragment : Hilt_BillMobileFragment() {
    lateinit var mPresenter: BillMobilePresenter<BillMobileView>
}
