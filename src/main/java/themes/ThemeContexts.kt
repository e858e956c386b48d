/*
 * Returns the given context unchanged; no wrapped or themed copy is made.
 */
package themes

import android.content.Context

/** Contexts for Material views: the app theme is a MaterialComponents theme, so the context serves as is. */
object ThemeContexts {
    fun withMaterialTheme(ctx: Context): Context = ctx
}
