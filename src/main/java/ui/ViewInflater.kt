/*
 * Builds views through their one-argument Context constructor and wraps a context in a theme when
 * the theme id is non-zero.
 */
package ui

import android.content.Context
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper

/** Creates views of a given class in code. */
object ViewInflater {

    class Factory {
        /**
         * Reflection over public constructors; without a public (Context) one it throws
         * NoSuchMethodException.
         */
        fun <V : View> create(clazz: Class<V>, context: Context): V =
            clazz.getConstructor(Context::class.java).newInstance(context)
    }

    private val factory = Factory()

    fun factory(ctx: Context): Factory = factory

    /** The context wrapped in [theme], or the context itself for theme 0. */
    fun themedContext(ctx: Context, theme: Int): Context =
        if (theme == 0) ctx else ContextThemeWrapper(ctx, theme)
}
