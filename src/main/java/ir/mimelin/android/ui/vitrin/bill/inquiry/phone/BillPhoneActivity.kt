/*
 * Its PaymentPresenter field is lateinit, so it has no value until injection runs. Reading it
 * sooner throws at runtime.
 */
package ir.mimelin.android.ui.vitrin.bill.inquiry.phone

import ir.mimelin.android.ui.base.view.BaseActivity
import mobilecharge.PaymentPresenter

/**
 * The inquiry of a phone bill. My information opens it with the extras "page" ("0" mobile,
 * "1" landline) and "phone"; the screens it hosts are not among these sources.
 */
class BillPhoneActivity : BaseActivity() {
    lateinit var mPresenter: PaymentPresenter
}
