package ir.mimelin.android.ui.main.sections.showcase.main

/** A screen of which these sources hold only what ApplicationComponent injects into it. */
class MainShowcaseFragment : Hilt_MainShowcaseFragment()
