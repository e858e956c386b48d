package ir.mimelin.android.ui.vitrin.flight

import ir.mimelin.android.ui.base.view.BaseActivity

/** A screen of which these sources hold only what ApplicationComponent injects into it. */
class FlightActivity : BaseActivity()
