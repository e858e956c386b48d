package ir.mimelin.android.ui.base.view

/** The base of the activities that show their pages in tabs. */
abstract class BaseTabedActivity : BaseActivity()
