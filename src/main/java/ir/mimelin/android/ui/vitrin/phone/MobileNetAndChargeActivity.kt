/*
 * Keeps a Gson instance and a payment presenter in lateinit fields; reading either before it is
 * assigned throws UninitializedPropertyAccessException.
 */
package ir.mimelin.android.ui.vitrin.phone

import com.google.gson.Gson
import ir.mimelin.android.ui.base.view.BaseActivity
import mobilecharge.PaymentPresenter

/**
 * Buying a charge or an internet package for a number. My information opens it with the extras
 * "number" and "tab_position" (0 charge, 1 internet); the screens it hosts are not among these sources.
 */
class MobileNetAndChargeActivity : BaseActivity() {
    lateinit var gson: Gson
    lateinit var mPresenter: PaymentPresenter
}
