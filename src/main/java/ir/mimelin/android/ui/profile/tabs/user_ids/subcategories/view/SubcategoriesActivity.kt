/*
 * An activity keeping the subcategories presenter, typed to SubcategoriesView, in a lateinit field
 * that must be assigned before its first read.
 */
package ir.mimelin.android.ui.profile.tabs.user_ids.subcategories.view

import ir.mimelin.android.ui.base.view.BaseActivity
import subcategories.SubcategoriesView
import subcategoriespresenter.SubcategoriesPresenter

/** A screen of which these sources hold only what ApplicationComponent injects into it. */
class SubcategoriesActivity : BaseActivity() {
    lateinit var mPresenter: SubcategoriesPresenter<SubcategoriesView>
}
