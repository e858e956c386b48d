/*
 * Holds a BillPayFinesPresenter with Any as its view type. Injection sets it, and this class never
 * reads it.
 */
package ir.mimelin.android.ui.vitrin.bill.inquiry.fines.pay_fines

import app.core.view.BaseFragment
import payfines.BillPayFinesPresenter

/** A screen of which these sources hold only what ApplicationComponent injects into it. */
class BillPayFinesFragment : BaseFragment() {
    lateinit var mPresenter: BillPayFinesPresenter<Any>
}
