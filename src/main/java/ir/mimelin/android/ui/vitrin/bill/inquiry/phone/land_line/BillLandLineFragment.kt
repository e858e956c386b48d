/*
 * Holds a BillLandLinePresenter typed to BillLandLineView. The lateinit field throws if read
 * before the injector has set it.
 */
package ir.mimelin.android.ui.vitrin.bill.inquiry.phone.land_line

import app.core.view.BaseFragment
import landline.BillLandLinePresenter
import landline.BillLandLineView

/** A screen of which these sources hold only what ApplicationComponent injects into it. */
class BillLandLineFragment : BaseFragment() {
    lateinit var mPresenter: BillLandLinePresenter<BillLandLineView>
}
