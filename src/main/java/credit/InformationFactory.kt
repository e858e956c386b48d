/*
 * Wraps the InformationImp constructor, passing through the context and three optional callbacks
 * that each receive the ListEntry the user acted on.
 */
package credit

import android.content.Context
import details.ListEntry
import ir.mimelin.android.widget.InformationImp

/** Builds the detail row of one saved item. */
object InformationFactory {
    fun create(
        context: Context,
        onItemDetail: ((ListEntry) -> Unit)?,
        onCopy: ((ListEntry) -> Unit)?,
        onShare: ((ListEntry) -> Unit)?
    ) = InformationImp(context, onItemDetail, onCopy, onShare)
}
