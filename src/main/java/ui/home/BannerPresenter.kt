/*
 * Binds one showcase section item to a single-banner view. It sizes the view's root and sets its
 * margins from two things: whether the item has a first element, and the product type. It then
 * hands that first element to the view.
 */
package ui.home

import adapter.BaseViewPresenter
import androidx.constraintlayout.widget.ConstraintLayout
import layoutparams.matchParent
import layoutparams.setVerticalMargins
import layoutparams.wrapContent
import product.ProductType
import showcase.ShopShowcaseResponse

class BannerPresenter(bannerUi: BannerView, private val productType: ProductType) :
    BaseViewPresenter<BannerView>(bannerUi) {

    override fun bind(data: ShopShowcaseResponse.Section.Item, position: Int) {
        // A null or empty element list leaves hasBanner false, so the root gets zero height and
        // zero margins and the row collapses.
        val hasBanner = data.elements?.firstOrNull() != null
        // 16 dp converted to pixels; at density 2.0 this gives 32 px.
        val verticalMargin =
            if (hasBanner) (16 * view.root.context.resources.displayMetrics.density).toInt() else 0
        view.root.layoutParams = ConstraintLayout.LayoutParams(
            matchParent,
            if (hasBanner) wrapContent else 0
        ).apply {
            // For brand products the item at position 0 gets no top margin and only the bottom
            // margin; every other case gets the same margin above and below.
            if (productType == ProductType.BRAND && position == 0) {
                topMargin = 0
                bottomMargin = verticalMargin
            } else {
                setVerticalMargins(verticalMargin)
            }

            // Brand banners span the full width, while other product types get the 16 dp inset on
            // both sides.
            if (productType == ProductType.BRAND) {
                leftMargin = 0
                rightMargin = 0
            } else {
                leftMargin = verticalMargin
                rightMargin = verticalMargin
            }
        }
        data.elements?.firstOrNull()?.let { element ->
            view.showBanner(element.isLoading, element.image?.url.orEmpty(), element)
        }
    }
}
