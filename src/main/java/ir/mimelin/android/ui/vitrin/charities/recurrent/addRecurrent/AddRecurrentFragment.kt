package ir.mimelin.android.ui.vitrin.charities.recurrent.addRecurrent

import app.core.view.BaseFragment

/** A screen of which these sources hold only what ApplicationComponent injects into it. */
class AddRecurrentFragment : BaseFragment()
