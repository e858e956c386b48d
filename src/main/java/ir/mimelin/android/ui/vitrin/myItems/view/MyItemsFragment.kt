/*
 * Keeps a MyItemsView presenter in a lateinit field, which throws
 * UninitializedPropertyAccessException if read before assignment.
 */
package ir.mimelin.android.ui.vitrin.myItems.view

import app.core.view.BaseFragment
import myitems.MyItemsView
import myitemspresenter.MyItemsPresenter

/** A screen of which these sources hold only what ApplicationComponent injects into it. */
class MyItemsFragment : BaseFragment() {
    lateinit var mPresenter: MyItemsPresenter<MyItemsView>
}
