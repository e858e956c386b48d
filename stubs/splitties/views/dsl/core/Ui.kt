// Stand-in for Splitties' splitties-views-dsl core (not served by any registry here): a user interface made in code.
package splitties.views.dsl.core

import android.content.Context
import android.view.View

/** A piece of user interface built in code: its context and its root view. */
interface Ui {
    val ctx: Context
    val root: View
}
