/*
 * Loads the regular and medium font resources, falling back to system defaults on null; every
 * other method reuses one of the two.
 */
package utils

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import ir.mimelin.android.R

/** The app's typefaces. */
object FontProvider {
    @JvmStatic fun regular(context: Context): Typeface = ResourcesCompat.getFont(context, R.font.dana_fanum_regular) ?: Typeface.DEFAULT

    @JvmStatic fun medium(context: Context): Typeface = ResourcesCompat.getFont(context, R.font.dana_fanum_medium) ?: Typeface.DEFAULT_BOLD

    /**
     * Requests a bold style of the medium font; Android may synthesize bold when the font has no
     * bold face.
     */
    @JvmStatic fun bold(context: Context): Typeface = Typeface.create(medium(context), Typeface.BOLD)

    @JvmStatic fun light(context: Context): Typeface = regular(context)

    @JvmStatic fun getTypeface(context: Context) = regular(context)

    @JvmStatic fun getMediumTypeface(context: Context) = medium(context)

    @JvmStatic fun forText(context: Context) = regular(context)

    @JvmStatic fun forAvatar(context: Context) = medium(context)
}
