/*
 * Code-built views expose their context and root, so presenters that hold them reach both.
 */
package app.core.view

import android.content.Context
import android.view.View

/** A view built in code: the context it was built with and its root view. */
interface MvpView {
    val ctx: Context
    val root: View
}
