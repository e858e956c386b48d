package ir.mimelin.android.ui.shop.cart

import ir.mimelin.android.ui.base.view.BaseActivity

/** A screen of which these sources hold only what ApplicationComponent injects into it. */
class CartActivity : BaseActivity()
