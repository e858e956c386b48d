/*
 * Instances come from Builder, whose defaults are scale 1, alpha 1 and no circle.
 */
package util

/** How RoundedDrawable draws its shape: scaled within the bounds, at an alpha, as a circle or a rounded box. */
class ImageDecoration private constructor(val scale: Float, val alpha: Float, val circle: Boolean) {

    class Builder {
        private var scale = 1f
        private var alpha = 1f
        private var circle = false

        /**
         * Setters return the builder for chaining; build copies the values, so later setter calls
         * leave a built decoration unchanged.
         */
        fun scale(scale: Float) = apply { this.scale = scale }
        fun alpha(alpha: Float) = apply { this.alpha = alpha }
        fun circle(circle: Boolean) = apply { this.circle = circle }
        fun build() = ImageDecoration(scale, alpha, circle)
    }
}
