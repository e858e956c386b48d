package ir.mimelin.android.ui.shop.fragments.category

import app.core.view.BaseFragment

/** A screen of which these sources hold only what ApplicationComponent injects into it. */
class CategoryFragment : BaseFragment()
