package ir.mimelin.android.ui.vitrin.insurance.bime_bazaar.fragments

import app.core.view.BaseFragment

/** A screen of which these sources hold only what ApplicationComponent injects into it. */
class InsuranceShowcaseFragment : BaseFragment()
