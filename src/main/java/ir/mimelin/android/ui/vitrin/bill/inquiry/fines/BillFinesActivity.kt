/*
 * Keeps a PaymentPresenter in a lateinit field. Any read before injection throws instead of
 * returning null.
 */
package ir.mimelin.android.ui.vitrin.bill.inquiry.fines

import ir.mimelin.android.ui.base.view.BaseActivity
import mobilecharge.PaymentPresenter

/** A screen of which these sources hold only what ApplicationComponent injects into it. */
class BillFinesActivity : BaseActivity() {
    lateinit var mPresenter: PaymentPresenter
}
