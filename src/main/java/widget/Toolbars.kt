package widget

import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import app.ui.sheet.Toolbar
import app.ui.sheet.createToolbar as createSheetToolbar

/** createToolbar with the back action named onNavigationClick (app.ui.sheet's createToolbar builds it). */
fun Context.createToolbar(@StringRes titleRes: Int, onNavigationClick: (View) -> Unit): Toolbar =
    createSheetToolbar(titleRes, navigationIconClickListener = onNavigationClick)
