package ir.mimelin.android.ui.vitrin.phone

import ir.mimelin.android.ui.base.view.BaseActivity

/**
 * Buying a charge or an internet package for a number. My information opens it with the extras
 * "number" and "tab_position" (0 charge, 1 internet); the screens it hosts are not among these sources.
 */
class MobileNetAndChargeActivity : BaseActivity()
