/*
 * Data binding adapters that map layout attributes to view calls: visibility, loading an image
 * from a URL, text, and an image tint given as a colour resource.
 */
package app.ui.credit

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import utils.gone
import utils.loadImage
import utils.visible

@BindingAdapter("visibility")
fun bindVisibility(view: View, visibility: Int) {
    // Only VISIBLE and GONE are handled; any other value, INVISIBLE included, leaves the view as
    // it is.
    when (visibility) {
        View.VISIBLE -> view.visible()
        View.GONE -> view.gone()
    }
}

@BindingAdapter("setImageUrl")
fun bindImageUrl(view: ImageView, url: String) {
    view.loadImage(url)
}

@BindingAdapter("text")
fun bindText(textView: TextView, text: String) {
    textView.text = text
}

@BindingAdapter("app:setTint")
fun bindTint(imageView: ImageView, @ColorRes color: Int) {
    imageView.setColorFilter(ContextCompat.getColor(imageView.context, color))
}
