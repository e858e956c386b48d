package ir.mimelin.android.ui.shop.cart.address.addOrEdit

import app.core.view.BaseFragment

/** A screen of which these sources hold only what ApplicationComponent injects into it. */
class AddressAddOrEditFragment : BaseFragment()
