package ir.mimelin.android.widget

import android.content.Context
import app.ui.credit.ListSheet
import app.ui.credit.createBottomSheet

/** A list sheet whose row callback runs on the sheet, with the tapped row's title. */
fun Context.menuBottomSheet(onItem: ListSheet.(title: String) -> Unit): ListSheet = createBottomSheet { sheet, title -> sheet.onItem(title) }
