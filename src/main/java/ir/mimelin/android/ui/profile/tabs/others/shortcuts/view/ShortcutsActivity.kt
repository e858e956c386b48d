/*
 * An activity holding the shortcuts presenter, typed to ShortcutsView, in a lateinit field that
 * must be set before use.
 */
package ir.mimelin.android.ui.profile.tabs.others.shortcuts.view

import ir.mimelin.android.ui.base.view.BaseActivity
import shortcuts.ShortcutsView
import shortcutspresenter.ShortcutsPresenter

/** A screen of which these sources hold only what ApplicationComponent injects into it. */
class ShortcutsActivity : BaseActivity() {
    lateinit var mPresenter: ShortcutsPresenter<ShortcutsView>
}
