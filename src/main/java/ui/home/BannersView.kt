/*
 * Declares what the grid presenter asks of its view: show a list of elements.
 */
package ui.home

import ir.mimelin.android.data.model.api.element.Element
import app.core.view.MvpView

interface BannersView : MvpView {
    fun showElements(elements: List<Element>)
}
