/*
 * Lets any Context build the banner grid view, passing the element click callback into
 * BannersViewImpl.
 */
package ui.home

import android.content.Context
import ir.mimelin.android.data.model.api.element.Element

fun Context.createBannersView(
    onElementClickListener: (element: Element) -> Unit
): BannersView {
    return BannersViewImpl(this, onElementClickListener)
}
