/*
 * Declares what the banner presenter asks of its view: show one element's banner image.
 */
package ui.home

import ir.mimelin.android.data.model.api.element.Element
import app.core.view.MvpView

interface BannerView : MvpView {
    fun showBanner(isLoading: Boolean, url: String, element: Element)
}
