/*
 * Lays out up to four clickable element images as a two-by-two grid: two right-to-left rows, each
 * holding two equally weighted images, stacked vertically in the root. showElements decides from
 * the list size how many rows to show. It loads each shown image through the shared image loader
 * and binds that image's click to its element. No request handle is kept, so a load started by an
 * earlier call is not cancelled here.
 */
package ui.home

import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import imageloader.ImageLoaderSingleton
import imagerequest.ImageRequest
import ir.mimelin.android.data.model.api.element.Element
import ui.ViewInflater
import util.RoundedDrawable
import utils.gone
import utils.visible

class BannersViewImpl(
    override val ctx: Context,
    private val onElementClickListener: (element: Element) -> Unit
) :
    BannersView {

    /**
     * The four images fill the grid in list order: the first and second go in the top row, the
     * third and fourth in the bottom row.
     */
    private val firstImage: ImageView =
        ViewInflater.factory(ctx).create(ImageView::class.java, ViewInflater.themedContext(ctx, 0)).apply {
            id = View.NO_ID
            adjustViewBounds = true
        }

    private val secondImage: ImageView =
        ViewInflater.factory(ctx).create(ImageView::class.java, ViewInflater.themedContext(ctx, 0)).apply {
            id = View.NO_ID
            adjustViewBounds = true
        }

    private val thirdImage: ImageView =
        ViewInflater.factory(ctx).create(ImageView::class.java, ViewInflater.themedContext(ctx, 0)).apply {
            id = View.NO_ID
            adjustViewBounds = true
        }

    private val fourthImage: ImageView =
        ViewInflater.factory(ctx).create(ImageView::class.java, ViewInflater.themedContext(ctx, 0)).apply {
            id = View.NO_ID
            adjustViewBounds = true
        }

    private val topRow: LinearLayout = LinearLayout(ViewInflater.themedContext(ctx, 0)).apply {
        id = View.NO_ID
        // With right-to-left direction, the first image added sits at the right end and the second
        // sits to its left.
        layoutDirection = View.LAYOUT_DIRECTION_RTL

        // Zero width with weight 1 gives each image half the row. The 2 dp end margin here and the
        // 2 dp start margin on the second image leave a 4 dp gap between them.
        addView(firstImage, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            weight = 1f
            // end margin, with the right margin as fallback before API 17
            val margin = (2 * context.resources.displayMetrics.density).toInt()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) marginEnd = margin else rightMargin = margin
        })

        addView(secondImage, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            weight = 1f
            // start margin, with the left margin as fallback before API 17
            val margin = (2 * context.resources.displayMetrics.density).toInt()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) marginStart = margin else leftMargin = margin
        })
    }

    private val bottomRow: LinearLayout = LinearLayout(ViewInflater.themedContext(ctx, 0)).apply {
        id = View.NO_ID
        layoutDirection = View.LAYOUT_DIRECTION_RTL

        addView(thirdImage, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            weight = 1f
            val margin = (2 * context.resources.displayMetrics.density).toInt()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) marginEnd = margin else rightMargin = margin
        })

        addView(fourthImage, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            weight = 1f
            val margin = (2 * context.resources.displayMetrics.density).toInt()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) marginStart = margin else leftMargin = margin
        })
    }

    /**
     * The vertical root stacks the top row above the bottom row, each at full width.
     */
    override val root: LinearLayout = LinearLayout(ViewInflater.themedContext(ctx, 0)).apply {
        id = View.NO_ID
        orientation = LinearLayout.VERTICAL

        addView(
            topRow,
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )

        addView(
            bottomRow,
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .apply {
                    // A 4 dp gap between rows, matching the 2 plus 2 dp gap inside each row.
                    topMargin = (4 * context.resources.displayMetrics.density).toInt()
                })
    }

    override fun showElements(elements: List<Element>) {
        when {
            // With more than four elements, only the first four are shown.
            elements.size >= 4 -> {
                topRow.visible()
                bottomRow.visible()

                elements.firstOrNull()?.let { first ->
                    firstImage.loadImage(first)
                }
                elements.getOrNull(1)?.let { second ->
                    secondImage.loadImage(second)
                }
                elements.getOrNull(2)?.let { third ->
                    thirdImage.loadImage(third)
                }
                elements.getOrNull(3)?.let { fourth ->
                    fourthImage.loadImage(fourth)
                }
            }

            (2..3).contains(elements.size) -> {
                // Two or three elements fill only the top row, so a third element is not shown.
                topRow.visible()
                bottomRow.gone()

                elements.firstOrNull()?.let { first ->
                    firstImage.loadImage(first)
                }

                elements.getOrNull(1)?.let { second ->
                    secondImage.loadImage(second)
                }
            }

            else -> {
                // Zero or one element hides both rows, leaving the root empty.
                topRow.gone()
                bottomRow.gone()
            }
        }
    }

    /**
     * Binds this view's click to the element, then starts a load with a zero-radius
     * RoundedDrawable as placeholder. A null image url is passed to the request builder as it is.
     */
    private fun ImageView.loadImage(element: Element) {
        setOnClickListener {
            onElementClickListener.invoke(element)
        }

        val thumbnailUrl = element.image?.url

        ImageLoaderSingleton.get(context).load(
            ImageRequest.ImageRequestBuilder(context).apply {
                placeholder(RoundedDrawable(0f, 0f))
            }.load(thumbnailUrl).into(this).build()
        )
    }
}
