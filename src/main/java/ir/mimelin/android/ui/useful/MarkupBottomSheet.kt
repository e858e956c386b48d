/*
 * Builds a bottom sheet dialog in code and offers setters that each return the same sheet, so a
 * caller can configure it in one chained expression and end with show.
 */
package ir.mimelin.android.ui.useful

import android.content.Context
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import markup.MarkupResponse
import utils.DimensUtils

/**
 * A sheet that shows a markup's items (title and description each) under a title, with one
 * button: it runs onRetry and closes the sheet; onDismiss runs whenever the sheet closes.
 */
class MarkupBottomSheet(private val context: Context) {

    /**
     * The views are made once per sheet and reused, so repeated setter calls change them in place.
     */
    private val title = TextView(context)
    private val items = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private val positiveButton = Button(context)
    private val dialog = BottomSheetDialog(context)
    /**
     * A no-op by default, so the button still closes the sheet when setOnRetry was never called.
     */
    private var onRetry: () -> Unit = {}

    init {
        val padding = DimensUtils.dpToPx(16)
        dialog.setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(title)
            addView(items)
            addView(positiveButton)
        })
        positiveButton.setOnClickListener {
            // onRetry runs before dismiss, so the dismiss action always comes after the retry
            // action.
            onRetry()
            dialog.dismiss()
        }
    }

    fun setTitle(text: String) = apply { title.text = text }

    fun setPositiveButton(text: String) = apply { positiveButton.text = text }

    fun setOnRetry(action: () -> Unit) = apply { onRetry = action }

    /**
     * The dialog has a single dismiss listener, so a later call replaces the earlier action.
     */
    fun setOnDismiss(action: () -> Unit) = apply { dialog.setOnDismissListener { action() } }

    /**
     * Earlier rows are removed first, so a second call replaces the list instead of appending to
     * it; each item adds two rows, so three items give six, and a null title or description shows
     * as empty text.
     */
    fun setItems(list: List<MarkupResponse.Item>) = apply {
        items.removeAllViews()
        list.forEach {
            items.addView(TextView(context).apply { text = it.title.orEmpty() })
            items.addView(TextView(context).apply { text = it.description.orEmpty() })
        }
    }

    /**
     * Setters called after show still take effect, since they change the views on display.
     */
    fun show() = dialog.show()
}
