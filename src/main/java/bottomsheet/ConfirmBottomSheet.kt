package bottomsheet

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.sheet.BottomSheetBase
import com.google.android.material.button.MaterialButton
import utils.FontProvider

/** A sheet that asks to confirm an action: a title, a message, a confirm and a decline button. */
class ConfirmBottomSheet(override val ctx: Context) : BottomSheetBase() {

    private val titleView = TextView(ctx).apply {
        typeface = FontProvider.bold(ctx)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
    }
    private val messageView = TextView(ctx).apply {
        typeface = FontProvider.regular(ctx)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
    }
    private val confirmButton = MaterialButton(ctx)
    private val declineButton = MaterialButton(ctx)

    override val root: View = LinearLayout(ctx).apply {
        orientation = LinearLayout.VERTICAL
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        listOf(titleView, messageView, confirmButton, declineButton).forEach {
            addView(it, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    fun setContent(title: String, message: String, confirmMessage: String, declineMessage: String) {
        titleView.text = title
        messageView.text = message
        confirmButton.text = confirmMessage
        declineButton.text = declineMessage
    }

    fun setCallbacks(onConfirm: () -> Unit, onDecline: () -> Unit) {
        confirmButton.setOnClickListener { onConfirm() }
        declineButton.setOnClickListener { onDecline() }
    }

    override fun show() {
        // each show builds a new dialog: the content leaves the previous one first
        (root.parent as? ViewGroup)?.removeView(root)
        super.show()
    }
}

fun createBottomSheet(context: Context) = ConfirmBottomSheet(context)
