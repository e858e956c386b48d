/*
 * Renders one clickable banner image inside a ConstraintLayout root and loads it asynchronously
 * through the shared image loader. Each showBanner call first cancels the request still held in
 * disposable. It then rebinds the click to the new element and starts a new request. That
 * request's target shows a rounded placeholder while loading. On success it shows the image at the
 * image's own aspect ratio; on failure it clears the image's margins and hides it. Until a load
 * succeeds, the image keeps a 16:9 ratio.
 */
package ui.home

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import layoutparams.LayoutParamsFactory
import imageloader.ImageLoaderSingleton
import imagerequest.Disposable
import imagerequest.ImageRequest
import imagetarget.ImageTarget
import ir.mimelin.android.data.model.api.element.Element
import ui.ViewInflater
import util.ImageDecoration
import util.RoundedDrawable
import utils.dpToPx
import utils.gone
import utils.visible

class BannerViewImpl(override val ctx: Context, var onBannerClickListener: (element: Element) -> Unit) :
    BannerView {

    /**
     * Handle of the image request in flight; each showBanner call replaces it.
     */
    private var disposable: Disposable? = null

    private val imageView: ImageView =
        ViewInflater.factory(ctx).create(ImageView::class.java, ViewInflater.themedContext(ctx, 0)).apply {
            id = View.NO_ID
            adjustViewBounds = true
        }

    override val root: ConstraintLayout = ConstraintLayout(ViewInflater.themedContext(ctx, 0)).apply {
        id = View.NO_ID

        addView(
            imageView,
            LayoutParamsFactory.create(
                this,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
                // Starting ratio before any image has loaded; onSuccess replaces it with the
                // image's own ratio.
                dimensionRatio = "16:9"
                validate()
            })
    }

    override fun showBanner(isLoading: Boolean, url: String, element: Element) {
        // Cancels a load still running for an earlier element, so its late result cannot land on
        // this reused view.
        disposable?.dispose()
        // Undoes a gone() left by an earlier failed load.
        imageView.visible()

        imageView.setOnClickListener {
            onBannerClickListener.invoke(element)
        }

        ImageRequest.ImageRequestBuilder(imageView.context)
            .load(url)
            .target(object : ImageTarget {
                override fun onSuccess(result: Drawable) {
                    imageView.setImageDrawable(result)
                    // follow the aspect ratio of the loaded image
                    imageView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        // A 1200 by 600 image yields "1200:600", so the view's height follows the
                        // image's proportions at the given width.
                        dimensionRatio = "${result.intrinsicWidth}:${result.intrinsicHeight}"
                    }
                }

                override fun onError(error: Drawable?) {
                    imageView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        leftMargin = 0
                        topMargin = 0
                        rightMargin = 0
                        bottomMargin = 0
                    }
                    imageView.gone()
                }

                // While loading, shows a started 24 dp RoundedDrawable, scaled to 0.9 and drawn as
                // a circle.
                override fun onPlaceholder(placeholder: Drawable?) {
                    imageView.setImageDrawable(
                        RoundedDrawable(
                            imageView.context.dpToPx(24f),
                            imageView.context.dpToPx(24f)
                        ).apply {
                            decoration =
                                ImageDecoration.Builder().scale(0.9f).alpha(1f).circle(true).build()
                            start()
                        })
                }
            }).build().let {
                disposable = ImageLoaderSingleton.get(imageView.context).load(it)
            }
    }
}
