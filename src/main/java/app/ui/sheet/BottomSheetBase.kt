/*
 * Wraps a SheetView's root in a Material bottom-sheet dialog. Each show() call builds a fresh
 * dialog, opens the sheet fully expanded and displays it, while dismiss() closes only the dialog
 * built most recently.
 */
package app.ui.sheet

import ir.mimelin.android.R
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

abstract class BottomSheetBase : SheetView {

    private var bottomSheetDialog: BottomSheetDialog? = null
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    fun dismiss(){
        bottomSheetDialog?.dismiss()
    }

    override fun show() {
        bottomSheetDialog =  BottomSheetDialog(ctx, R.style.Theme_MaterialComponents_Light_BottomSheetDialog).apply {
            // a sheet shown again leaves the previous dialog's container first
            (root.parent as? android.view.ViewGroup)?.removeView(root)
            setContentView(root)
            // The root's parent is the dialog's sheet container only after setContentView, so the
            // behavior lookup has to come after it.
            bottomSheetBehavior = BottomSheetBehavior.from(root.parent as View).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
            }
            show()
        }
    }

}
