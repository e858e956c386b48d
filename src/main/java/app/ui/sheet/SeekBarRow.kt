/*
 * Builds one outlined card row holding a tinted icon button, a seek bar and a fixed-width text
 * label, and exposes those views through SliderRowHost. Every view is created during construction,
 * so root can be added to a parent as soon as the object exists.
 */
package app.ui.sheet

import ir.mimelin.android.R
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.view.updatePadding
import styling.TintHelper
import com.google.android.material.button.MaterialButton

class SeekBarRow(override val ctx: Context) : SliderRowHost {

    override val seekBar: SeekBar = ctx.seekBar(theme = 2132017500)
    private val tintHelper = TintHelper(ctx)
    override val button: MaterialButton = createButton(R.drawable.ic_staricon, R.color.purple_500, 16.dpInt,
        id = 2131363446)
    override val label: TextView = ctx.textView {
        setBackgroundResource(R.drawable.ic_edittext)
        updatePadding(left = 8.dpInt)
        style()
        updatePadding(right = 8.dpInt)
    }
    /**
     * Assigned once in init. The seek bar, button and label are declared above init, so Kotlin's
     * declaration-order initialisation guarantees they exist before init adds them.
     */
    override val root: LinearLayout

    init {
        root = ctx.LinearLayout {
            id = layoutId()
            setBackgroundResource(R.drawable.card_outline)

            // Built but never attached to the row itself.
            LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {

                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = 48.dpInt
            }
            // Left-to-right is fixed so the button stays on the left and the label on the right
            // even when the surrounding layout runs right to left.
            layoutDirection = View.LAYOUT_DIRECTION_LTR

            addView(button, LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                width = 32.dpInt
                height = 32.dpInt
                marginStart = 12.dpInt
                gravity = Gravity.CENTER_VERTICAL
            })

            addView(seekBar, LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                // Zero width with weight 1 makes the seek bar take whatever space is left after
                // the 32dp button, the 52dp label and the 12+12+6+12dp of margins.
                width = 0
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                weight = 1F
                marginStart = 12.dpInt
                marginEnd = 6.dpInt
                gravity = Gravity.CENTER_VERTICAL
            })

            // The label's fixed 52dp width keeps the seek bar the same length whatever text the
            // label shows.
            addView(label, LinearLayout.LayoutParams(
                    52.dpInt, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                this.marginEnd = 12.dpInt
                gravity = Gravity.CENTER_VERTICAL
            })
        }
    }
}
