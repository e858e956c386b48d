/*
 * Extends Hilt_BillUtilityActivity and holds a PaymentPresenter. The lateinit field is empty until
 * injected, and reading it earlier throws an exception.
 */
package ir.mimelin.android.ui.vitrin.bill.inquiry.utility

import mobilecharge.PaymentPresenter

/**
 * The inquiry of a water, electricity or gas bill. My information opens it with the extras
 * "page" ("2" water, "1" electricity, "0" gas) and "bill_id"; the screens it hosts are not among these sources.
 */
class BillUtilityActivity : Hilt_BillUtilityActivity() {
    lateinit var mPresenter: PaymentPresenter
}
