/*
 * Each call asks View.generateViewId for an id not yet handed out in this process.
 */
package viewid

import android.view.View

object ViewIdGenerator {
    fun generate(): Int = View.generateViewId()
}
