package views

import android.content.Context
import app.ui.credit.ListSheet
import app.ui.credit.createBottomSheet

/** A list sheet that reports the tapped row's title, on the sheet (so the callback can dismiss it). */
fun Context.createListSheetFor(onItem: ListSheet.(title: String) -> Unit): ListSheet = createBottomSheet { sheet, title -> sheet.onItem(title) }
