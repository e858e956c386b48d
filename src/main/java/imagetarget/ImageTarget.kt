/*
 * Receives the placeholder, then either a drawable on success or onError, to which
 * ImageLoaderSingleton always passes null.
 */
package imagetarget

import android.graphics.drawable.Drawable

/** Receives the stages of one image load, on the main thread. */
interface ImageTarget {
    fun onPlaceholder(placeholder: Drawable?)
    fun onSuccess(result: Drawable)
    fun onError(error: Drawable?)
}
