/*
 * Builds a round icon button from a FrameLayout: an oval background filled with the resolved
 * colour, and a centred ImageView of fixed pixel size.
 */
package widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/** A round button of [color] showing [icon] at [size] pixels, tinted [tint]. */
fun createIconButton(
    context: Context,
    @DrawableRes icon: Int,
    @ColorRes color: Int,
    size: Int,
    @ColorRes tint: Int,
    id: Int
): FrameLayout = FrameLayout(context).apply {
    this.id = id
    background = GradientDrawable().apply {
        // The oval fills the layout's bounds, so it is a circle only when the caller gives it
        // equal width and height.
        shape = GradientDrawable.OVAL
        setColor(ContextCompat.getColor(context, color))
    }
    addView(ImageView(context).apply {
        setImageResource(icon)
        // valueOf gives one tint for every state.
        imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, tint))
    }, FrameLayout.LayoutParams(size, size, Gravity.CENTER))
}
