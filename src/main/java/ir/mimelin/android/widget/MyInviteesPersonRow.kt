/*
 * Lays out one invitee row in code: a phone number at the top right, an id line below it, a date
 * on the left level with the phone, and an optional divider underneath. The init block creates and
 * adds all four children before applyConstraints runs, because the constraint set can only link
 * views that already have ids and belong to this layout. setData fills the texts and can drop the
 * divider, and setStatus shows or hides the id line.
 */
package ir.mimelin.android.widget

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.core.content.ContextCompat
import layout.LayoutFactory
import utils.DimensUtils
import utils.FontProvider
import views.ViewBackground

class MyInviteesPersonRow(context: Context) : ConstraintLayout(context) {

    //phone number
    private val phoneView: TextView
    //date or id
    private val idView: TextView
    //date
    private val dateView: TextView
    private val dividerView: ImageView



    init {
        id = View.generateViewId()
        // Fixed left-to-right, so START means left and END means right whatever the locale; the
        // phone and id sit on the right, the date on the left.
        layoutDirection = View.LAYOUT_DIRECTION_LTR

        // Each child gets a generated id before it is added, because applyConstraints links views
        // by id.
        idView = HSTextView(context, 2131296263, 12F, colorId = 2131099820).apply {
            id = View.generateViewId()
            layoutParams = LayoutFactory.params(LayoutFactory.wrap(), LayoutFactory.wrap())
        }
        addView(idView)

        phoneView = TextView(context).apply {
            id = View.generateViewId()
            typeface = FontProvider.medium(context)
            ViewBackground.setColor(this, ContextCompat.getColor(context, 2131099783))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            layoutParams = LayoutFactory.params(LayoutFactory.wrap(), LayoutFactory.wrap())
        }
        addView(phoneView)


        dateView = TextView(context).apply {
            id = View.generateViewId()
            typeface = FontProvider.regular(context)
            ViewBackground.setColor(this, ContextCompat.getColor(context, 2131099925))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            gravity = Gravity.CENTER_VERTICAL
            layoutParams = LayoutFactory.params(LayoutFactory.wrap(), LayoutFactory.wrap())
        }
        addView(dateView)

        dividerView = ImageView(context).apply {
            id = View.generateViewId()
            layoutParams = LayoutFactory.params(LayoutFactory.matchConstraint(), 1f)
            setImageDrawable(ContextCompat.getDrawable(context, 2131231224))
            // FIT_XY stretches the drawable over the divider's full bounds.
            scaleType = ImageView.ScaleType.FIT_XY
        }
        addView(dividerView)


        applyConstraints()
    }

    fun setStatus(status: Int) {
        // status is passed straight through as a visibility value, so it must be View.VISIBLE,
        // INVISIBLE or GONE.
        idView.visibility = status
    }


    private fun applyConstraints() {
        with(ConstraintSet()) {
            // clone copies the layout params already set on the children, so the connections below
            // are added on top of them.
            clone(this@MyInviteesPersonRow)

            // Tying the date's top and bottom to the phone's centres it vertically on the phone
            // line.
            connect(dateView.id, TOP, phoneView.id, TOP)
            connect(dateView.id, BOTTOM, phoneView.id, BOTTOM)
            connect(dateView.id, START, PARENT_ID, START)

            setMargin(dateView.id, START, DimensUtils.dpToPx(16))
            connect(phoneView.id, TOP, PARENT_ID, TOP)
            connect(phoneView.id, END, PARENT_ID, END)

            setMargin(phoneView.id, TOP, DimensUtils.dpToPx(16))
            setMargin(phoneView.id, END, DimensUtils.dpToPx(16))

            connect(idView.id, TOP, phoneView.id, BOTTOM)
            connect(idView.id, END, PARENT_ID, END)

            setMargin(idView.id, TOP, DimensUtils.dpToPx(4))
            setMargin(idView.id, END, DimensUtils.dpToPx(16))

            // The divider runs along the bottom, under the id.
            connect(dividerView.id, TOP, idView.id, BOTTOM, DimensUtils.dpToPx(16))
            connect(dividerView.id, START, PARENT_ID, START)
            connect(dividerView.id, END, PARENT_ID, END)

            // None of the connections take effect until applyTo writes the set back to this
            // layout.
            applyTo(this@MyInviteesPersonRow)
        }
    }

    /**
     * dateOrId and date default to empty, which clears whatever a previous call showed.
     */
    fun setData(phone: String, dateOrId: String = "", hasDivider: Boolean, date: String = "") {
        phoneView.text = phone
        idView.text = dateOrId
        dateView.text = date

        // The divider is removed rather than hidden, and nothing here adds it back, so a later
        // call with hasDivider true leaves the row without it.
        if (!hasDivider)
            removeView(dividerView)
    }

}
