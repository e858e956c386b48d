/*
 * Lets any Context build a single-banner view, passing the click callback into BannerViewImpl.
 */
package ui.home

import android.content.Context
import ir.mimelin.android.data.model.api.element.Element

fun Context.createBannerView(
    onBannerClickListener: (element: Element) -> Unit
): BannerView {
    return BannerViewImpl(this, onBannerClickListener)
}
