package ir.mimelin.android.ui.main.sections.showcase.shopshowcase.view

/** A screen of which these sources hold only what ApplicationComponent injects into it. */
class ShopShowcaseFragment : Hilt_ShopShowcaseFragment()
