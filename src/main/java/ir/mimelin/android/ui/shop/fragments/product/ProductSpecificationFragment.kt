package ir.mimelin.android.ui.shop.fragments.product

import app.core.view.BaseFragment

/** A screen of which these sources hold only what ApplicationComponent injects into it. */
class ProductSpecificationFragment : BaseFragment()
