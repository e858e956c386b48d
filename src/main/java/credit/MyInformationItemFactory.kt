/*
 * Wraps the MyInformationItemImp constructor, passing through the context and an optional callback
 * that receives a link as a String.
 */
package credit

import android.content.Context
import ir.mimelin.android.widget.MyInformationItemImp

/** Builds the tile of one kind of saved item. */
object MyInformationItemFactory {
    fun create(context: Context, onLinkClick: ((String) -> Unit)?) = MyInformationItemImp(context, onLinkClick)
}
