/*
 * Kotlin shortcuts for visibility, image loading, colours, strings, fonts, dp and switch styling,
 * mostly delegating to FontProvider, ResourceStrings and DimensUtils.
 */
package utils

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import imageloader.ImageLoaderSingleton
import imagerequest.ImageRequest

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.show() = visible()

/**
 * hide means GONE, so the view also gives up its layout space.
 */
fun View.hide() = gone()

fun View.showView() = visible()

/**
 * false gives GONE, not INVISIBLE.
 */
fun View.setVisible(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

fun ImageView.loadImage(url: String) {
    // Builds a request loading url into this view and passes it to the shared loader.
    ImageLoaderSingleton.get(context).load(ImageRequest.ImageRequestBuilder(context).load(url).into(this).build())
}

fun Context.colorOf(@ColorRes color: Int): Int = ContextCompat.getColor(this, color)

fun View.getColor(@ColorRes color: Int): Int = context.colorOf(color)

fun View.getString(@StringRes res: Int): String = context.getString(res)

fun Context.regular(): Typeface = FontProvider.regular(this)

fun Context.medium(): Typeface = FontProvider.medium(this)

fun Context.geShTypeFace(): Typeface = FontProvider.regular(this)

fun Context.getThinnestLineWidth(): Int = ResourceStrings.getLineHeight(this)

/**
 * Uses this context's density and keeps the fraction, unlike Int.dpToPx, which uses the system
 * density and truncates.
 */
fun Context.dpToPx(dp: Float): Float = dp * resources.displayMetrics.density

fun Int.dpToPx(): Int = DimensUtils.dpToPx(this)

/** Line spacing for texts that run to several lines. */
fun TextView.applyTextStyle() = setLineSpacing(0f, 1.3f)

fun SwitchCompat.styleSwitch() {
    typeface = context.regular()
    // Hides the on and off text the switch would otherwise draw.
    showText = false
}
