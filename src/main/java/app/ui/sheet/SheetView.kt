/*
 * Marks an MvpView that can present itself on demand through show().
 */
package app.ui.sheet

import app.core.view.MvpView

interface SheetView : MvpView {
    fun show()
}
