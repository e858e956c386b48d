/*
 * Reads the default locale anew on every call, so locale changes apply immediately.
 */
package display

import java.util.Locale

object TextConfig {
    /** The Persian fonts sit high in their line, so texts drawn by hand move 2dp down. */
    fun needsOffset(): Boolean = Locale.getDefault().language == "fa"
}
