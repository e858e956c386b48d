/*
 * Repeat calls on one view return the same id, since a generated id replaces only View.NO_ID.
 */
package viewids

import android.view.View

object ViewIdResolver {
    /** The view's id, after giving it a new one if it has none. */
    fun existingOrNewId(view: View): Int {
        if (view.id == View.NO_ID) view.id = View.generateViewId()
        return view.id
    }
}
