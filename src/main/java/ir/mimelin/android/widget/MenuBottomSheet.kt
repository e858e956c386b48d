package ir.mimelin.android.widget

import android.content.Context
import app.ui.credit.ListSheet
import app.ui.credit.createBottomSheet

/** A sheet of menu rows; a tap on a row runs onClick on the sheet with the row's title. */
fun Context.menuBottomSheet(onClick: ListSheet.(title: String) -> Unit): ListSheet =
    createBottomSheet { sheet, title -> sheet.onClick(title) }
