package ir.mimelin.android.ui.income.tabs.learn

/** A screen of which these sources hold only its injection base (ApplicationComponent injects nothing into it). */
class LearnIncomeFragment : Hilt_LearnIncomeFragment()
