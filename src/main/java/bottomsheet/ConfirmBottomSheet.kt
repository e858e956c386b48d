package bottomsheet

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.sheet.BottomSheetBase
import utils.FontProvider

/** A sheet that asks to confirm an action: a title, a message, a confirm and a cancel button. */
class ConfirmBottomSheet(override val ctx: Context) : BottomSheetBase() {

    private val titleView = TextView(ctx).apply { typeface = FontProvider.bold(ctx); textSize = 16f }
    private val subtitleView = TextView(ctx).apply { typeface = FontProvider.regular(ctx); textSize = 14f }
    private val actionButton = Button(ctx)
    private val cancelButton = Button(ctx)

    override val root: View = LinearLayout(ctx).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        val pad = (16 * ctx.resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
        addView(titleView)
        addView(subtitleView)
        addView(LinearLayout(ctx).apply {
            addView(actionButton, LinearLayout.LayoutParams(0, -2, 1f))
            addView(cancelButton, LinearLayout.LayoutParams(0, -2, 1f))
        }, LinearLayout.LayoutParams(-1, -2))
    }

    fun setContent(title: String, subtitle: String, action: String, cancel: String) {
        titleView.text = title
        subtitleView.text = subtitle
        actionButton.text = action
        cancelButton.text = cancel
    }

    fun setCallbacks(onPositiveButtonCallback: () -> Unit, onNegativeButtonCallback: () -> Unit) {
        actionButton.setOnClickListener { onPositiveButtonCallback() }
        cancelButton.setOnClickListener { onNegativeButtonCallback() }
    }
}

object BottomSheetFactory {
    @JvmStatic
    fun create(context: Context): ConfirmBottomSheet = ConfirmBottomSheet(context)
}
