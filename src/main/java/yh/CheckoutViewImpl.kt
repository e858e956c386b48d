/*
 * Items added in any order are shown sorted by their order field; each show builds a new sheet
 * from the kept items.
 */
package yh

import ai.SheetItem
import android.content.Context
import app.ui.credit.ListSheetImpl

/** A sheet of choices (app.ui.credit's list sheet); a tap closes it and hands on the choice's id. */
class CheckoutViewImpl(private val context: Context) {

    private val items = mutableListOf<SheetItem>()
    private var listener: (Int) -> Unit = {}

    fun add(item: SheetItem) = apply { items.add(item) }

    fun setOnItemSelectedListener(listener: (Int) -> Unit) = apply { this.listener = listener }

    fun show() {
        val sheet = ListSheetImpl(context) { sheet, title ->
            sheet.dismiss()
            // Matches the tapped title text in insertion order, so duplicate titles report the
            // first item's id.
            items.find { context.getString(it.title) == title }?.let { listener(it.id) }
        }
        items.sortedBy { it.order }.forEach { sheet.addItem(context.getString(it.title), it.icon) }
        sheet.show()
    }
}
