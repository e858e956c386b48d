package bottomsheet

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.sheet.BottomSheetBase
import com.google.android.material.button.MaterialButton
import ir.mimelin.android.R
import utils.FontProvider

/** A sheet that asks to confirm an action: a title, a message, a confirm and a decline button. */
class ConfirmBottomSheet(override val ctx: Context) : BottomSheetBase() {

    private val titleView = TextView(ctx).apply {
        typeface = FontProvider.medium(ctx)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
        setTextColor(ContextCompat.getColor(ctx, R.color.textDark))
    }
    private val messageView = TextView(ctx).apply {
        typeface = FontProvider.regular(ctx)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
        setTextColor(ContextCompat.getColor(ctx, R.color.colorTextSecondary))
    }
    private val confirmButton = MaterialButton(ctx)
    private val declineButton = MaterialButton(ctx)

    override val root: View = LinearLayout(ctx).apply {
        orientation = LinearLayout.VERTICAL
        layoutDirection = View.LAYOUT_DIRECTION_RTL
        gravity = Gravity.CENTER_HORIZONTAL
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        setBackgroundColor(ContextCompat.getColor(ctx, R.color.colorBackground))
        addView(titleView)
        addView(messageView)
        addView(LinearLayout(ctx).apply {
            addView(confirmButton, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1F))
            addView(declineButton, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1F))
        })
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

/** Builds a confirmation sheet. */
object BottomSheetFactory {
    fun create(context: Context) = ConfirmBottomSheet(context)
}

fun createBottomSheet(context: Context) = ConfirmBottomSheet(context)
