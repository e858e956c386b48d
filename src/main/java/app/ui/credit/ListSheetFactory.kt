/*
 * Creates a ListSheetImpl whose listener receives the sheet and the tapped row's title.
 */
package app.ui.credit

import android.content.Context

fun Context.createBottomSheet(listener: ((ListSheet, String) -> Unit)?): ListSheet = ListSheetImpl(this, listener)
