/*
 * Keeps the main presenter in a lateinit field, which must be set before its first read.
 */
package ir.mimelin.android.ui.main.view

import mainpresenter.MainPresenter
import mainview.MainView

/** A screen of which these sources hold only what ApplicationComponent injects into it. */
class MainActivity : Hilt_MainActivity() {
    lateinit var mPresenter: MainPresenter<MainView>
}
