/*
 * Carries a BillInquiryPresenter typed for Any views. The field stays unset until injection fills
 * it.
 */
package ir.mimelin.android.ui.vitrin.bill.inquiry

import app.core.view.BaseFragment
import billinquiry.BillInquiryPresenter

/** A screen of which these sources hold only what ApplicationComponent injects into it. */
class BillInquiryFragment : BaseFragment() {
    lateinit var mPresenter: BillInquiryPresenter<Any>
}
