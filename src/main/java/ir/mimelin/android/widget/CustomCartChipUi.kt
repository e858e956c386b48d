/*
 * Builds its label from a stored title and a count, so the count can change later without passing
 * the title again.
 */
package ir.mimelin.android.widget

import android.content.Context
import android.view.View
import androidx.annotation.DrawableRes
import com.google.android.material.chip.Chip

/** A checkable filter chip of one kind of item: its title with the number of items, and an icon. */
class CustomCartChipUi(context: Context) : Chip(context) {

    val root: View get() = this

    /** The kind of item this chip filters by. */
    var chipTag: String? = null

    private var title = ""

    init {
        // A generated id lets a ChipGroup track which chip is checked.
        id = View.generateViewId()
        isCheckable = true
    }

    fun setTitle(title: String, count: Int) {
        this.title = title
        updateCount(count)
    }

    fun setIcon(@DrawableRes icon: Int) {
        setChipIconResource(icon)
    }

    fun updateCount(count: Int) {
        // For example, title "Bills" with count 3 gives "Bills (3)"; before setTitle the title is
        // empty, so the same count gives " (3)".
        text = "$title ($count)"
    }
}

fun createChipView(context: Context) = CustomCartChipUi(context)
