/*
 * Holds the shop presenter, typed to ShopView, in a lateinit field that must be set before use.
 */
package ir.mimelin.android.ui.shop.self

import ir.mimelin.android.ui.base.view.BaseActivity
import shop.ShopPresenter
import shop.ShopView

/** A screen of which these sources hold only what ApplicationComponent injects into it. */
class ShopActivity : BaseActivity() {
    lateinit var mPresenter: ShopPresenter<ShopView>
}
