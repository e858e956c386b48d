// Stand-in for Splitties' splitties-views (not served by any registry here): view ids, padding and text.
package splitties.views

import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes

/** The view's id, after giving it a generated one if it had none. */
val View.existingOrNewId: Int
    get() {
        if (id == View.NO_ID) id = View.generateViewId()
        return id
    }

fun generateViewId(): Int = View.generateViewId()

/** The same padding on all four sides; reads the left padding. */
var View.padding: Int
    get() = paddingLeft
    set(value) = setPadding(value, value, value, value)

var View.topPadding: Int
    get() = paddingTop
    set(value) = setPadding(paddingLeft, value, paddingRight, paddingBottom)

var View.bottomPadding: Int
    get() = paddingBottom
    set(value) = setPadding(paddingLeft, paddingTop, paddingRight, value)

/** Sets the text from a string resource; a text view keeps no resource id, so it reads none. */
var TextView.textResource: Int
    get() = throw UnsupportedOperationException("textResource is write-only")
    set(@StringRes value) = setText(value)
