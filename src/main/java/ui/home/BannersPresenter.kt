/*
 * Binds a showcase item to the multi-banner grid. The root is hidden when the item has no first
 * element, and it always gets full width with a 24 dp top margin. The element list, when not null,
 * is passed on to the view.
 */
package ui.home

import adapter.BaseViewPresenter
import android.view.ViewGroup
import layoutparams.matchParent
import layoutparams.wrapContent
import showcase.ShopShowcaseResponse
import utils.setVisible

class BannersPresenter(bannersUi: BannersView) : BaseViewPresenter<BannersView>(bannersUi) {

    override fun bind(data: ShopShowcaseResponse.Section.Item, position: Int) {
        val hasBanners = data.elements?.firstOrNull() != null
        view.root.setVisible(hasBanners)

        view.root.layoutParams = ViewGroup.MarginLayoutParams(
            matchParent,
            wrapContent
        ).apply {
            topMargin = (24 * view.root.context.resources.displayMetrics.density).toInt()
        }

        data.elements?.let {
            view.showElements(it)
        }
    }
}
