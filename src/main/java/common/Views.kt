/*
 * Exposes the utils view extensions as plain functions taking the view as an argument. The imports
 * rename each extension, so a top-level function of the same name here calls the extension and not
 * itself.
 */
package common

import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import utils.hide as hideView
import utils.loadImage as loadUrl
import utils.setVisible as setViewVisible
import utils.show as showView

// The view helpers in call form, as the income screens call them (utils holds the extensions).

fun show(view: View) = view.showView()

/**
 * Hides the view through the renamed utils extension.
 */
fun hide(view: View) = view.hideView()

/**
 * Calls the renamed utils.setVisible extension with the given flag.
 */
fun setVisible(view: View, isVisible: Boolean) = view.setViewVisible(isVisible)

/** Shows the placeholder until the image at url arrives. */
fun loadImage(view: ImageView, url: String, @DrawableRes placeholder: Int) {
    // Set before the load starts, so the view drops any earlier image at once.
    view.setImageResource(placeholder)
    view.loadUrl(url)
}
