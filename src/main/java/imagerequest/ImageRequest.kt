/*
 * An immutable request, built only through ImageRequestBuilder, whose setters each return the
 * builder so calls can be chained. build requires a target and leaves url and placeholder null
 * when they were not set.
 */
package imagerequest

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import imagetarget.ImageTarget

/** What to load (an http(s) url) and where its stages go. */
class ImageRequest private constructor(
    val context: Context,
    val url: String?,
    val target: ImageTarget,
    val placeholder: Drawable?
) {

    class ImageRequestBuilder(private val context: Context) {
        private var url: String? = null
        private var target: ImageTarget? = null
        private var placeholder: Drawable? = null

        fun load(url: String?) = apply { this.url = url }

        fun target(target: ImageTarget) = apply { this.target = target }

        /** Shows the placeholder, then the image, in [imageView]; a failed load keeps the placeholder. */
        fun into(imageView: ImageView) = target(object : ImageTarget {
            override fun onPlaceholder(placeholder: Drawable?) = imageView.setImageDrawable(placeholder)
            override fun onSuccess(result: Drawable) = imageView.setImageDrawable(result)
            override fun onError(error: Drawable?) {}
        })

        fun placeholder(placeholder: Drawable) = apply { this.placeholder = placeholder }

        /**
         * requireNotNull throws IllegalArgumentException with this message when no target was
         * given.
         */
        fun build() = ImageRequest(context, url, requireNotNull(target) { "an image request needs a target" }, placeholder)
    }
}
