/*
 * Static helpers for Java callers: setTextColor and setColor both set a TextView's text colour,
 * and setBackgroundRes sets a drawable resource as the background.
 */
package views

import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

object ViewBackground {
    @JvmStatic fun setTextColor(view: TextView, @ColorInt color: Int) = view.setTextColor(color)

    @JvmStatic fun setColor(view: TextView, @ColorInt color: Int) = view.setTextColor(color)

    @JvmStatic fun setBackgroundRes(view: View, @DrawableRes drawable: Int) = view.setBackgroundResource(drawable)
}
