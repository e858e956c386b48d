/*
 * Keeps a BillFinesInquiryPresenter bound to BillFinesInquiryView. The field is lateinit, so it
 * must be injected before the fragment touches it, or access throws.
 */
package ir.mimelin.android.ui.vitrin.bill.inquiry.fines.fines_inquiry

import app.core.view.BaseFragment
import finesinquiry.BillFinesInquiryPresenter
import finesinquiry.BillFinesInquiryView

/** A screen of which these sources hold only what ApplicationComponent injects into it. */
class BillFinesInquiryFragment : BaseFragment() {
    lateinit var mPresenter: BillFinesInquiryPresenter<BillFinesInquiryView>
}
