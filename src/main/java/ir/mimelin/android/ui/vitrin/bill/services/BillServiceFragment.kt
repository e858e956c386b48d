/*
 * Extends Hilt_BillServiceFragment and keeps a BillServicePresenter of Any, which only injection
 * sets.
 */
package ir.mimelin.android.ui.vitrin.bill.services

import billservice.BillServicePresenter

/** A screen of which these sources hold only what ApplicationComponent injects into it. */
class BillServiceFragment : Hilt_BillServiceFragment() {
    lateinit var mPresenter: BillServicePresenter<Any>
}
