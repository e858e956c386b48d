/*
 * Extends Hilt_BillUtilityInquiryFragment and holds a BillUtilityInquiryPresenter for
 * BillUtilityInquiryView. The field is unset until injection and throws if read sooner.
 */
package ir.mimelin.android.ui.vitrin.bill.inquiry.utility.fragment

import utilityinquiry.BillUtilityInquiryPresenter
import utilityinquiry.BillUtilityInquiryView

/** A screen of which these sources hold only what ApplicationComponent injects into it. */
class BillUtilityInquiryFragment : Hilt_BillUtilityInquiryFragment() {
    lateinit var mPresenter: BillUtilityInquiryPresenter<BillUtilityInquiryView>
}
