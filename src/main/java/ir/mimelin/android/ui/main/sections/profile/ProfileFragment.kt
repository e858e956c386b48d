package ir.mimelin.android.ui.main.sections.profile

/** A screen of which these sources hold only what ApplicationComponent injects into it. */
class ProfileFragment : Hilt_ProfileFragment()
