package ir.mimelin.android.ui.vitrin.charities.moreItems

import app.core.view.BaseFragment

/** A screen of which these sources hold only what ApplicationComponent injects into it. */
class MoreCharityItemsFragment : BaseFragment()
