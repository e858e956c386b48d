package ir.mimelin.android.ui.vitrin.moneytransfer.navigateToBankPortal

import app.core.view.BaseFragment

/** A screen of which these sources hold only what ApplicationComponent injects into it. */
class NavigateToBankPortalFragment : BaseFragment()
