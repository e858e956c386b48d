/*
 * A button that draws an optional arrow drawable over its own content and repositions it on each
 * size change.
 */
package ir.mimelin.android.widget.bannerslider

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import ir.mimelin.android.widget.HSButton
import utils.DimensUtils

class ArrowButton protected constructor() : HSButton(null, 0, 0) {

    @JvmField
    var arrowDrawable: Drawable? = null

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Drawn after super so the arrow sits on top; a null drawable draws nothing.
        arrowDrawable?.draw(canvas)
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Bounds are set only here, so a drawable assigned later keeps its old bounds until the
        // next resize.
        super.onSizeChanged(w, h, oldw, oldh)

        // 16dp square arrow, 16dp from the left edge, centered vertically
        arrowDrawable?.setBounds(
            DimensUtils.dp(16),
            (h - DimensUtils.dp(16)) / 2,
            DimensUtils.dp(32),
            (h - DimensUtils.dp(16)) / 2 + DimensUtils.dp(16)
        )
    }

}
