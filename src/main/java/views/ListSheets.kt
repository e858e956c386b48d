package views

import android.content.Context
import app.ui.credit.ListSheet
import app.ui.credit.createBottomSheet

/** A list sheet that reports the tapped row's title. */
fun Context.createListSheetFor(onItem: (title: String) -> Unit): ListSheet = createBottomSheet { _, title -> onItem(title) }
