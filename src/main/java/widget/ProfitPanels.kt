/*
 * A tappable TextView showing a profit amount; a tap passes the current markup key to onClick, and
 * a long press can show a tooltip toast.
 */
package widget

import android.content.Context
import android.widget.TextView
import android.widget.Toast
import utils.setVisible
import java.text.NumberFormat

/** A screen's profit panel: the profit it brings the user; a tap asks for its markups. */
class ProfitPanelView(val ctx: Context, onClick: (String) -> Unit) {
    val root = TextView(ctx)
    private var markUpKey: String? = null

    init {
        val padding = (8 * ctx.resources.displayMetrics.density).toInt()
        root.setPadding(padding, padding, padding, padding)
        // Reads markUpKey when tapped, so later setMarkUpKey calls take effect; with no key the
        // tap does nothing.
        root.setOnClickListener { markUpKey?.let(onClick) }
    }

    fun setMarkUpKey(markUpKey: String?) {
        this.markUpKey = markUpKey
    }

    /** friendlyMarkUp groups the digits; a plus profit is signed; a tooltip shows on a long press. */
    fun setProfit(profit: Long, friendlyMarkUp: Boolean, isPlus: Boolean, toolTipRes: Int) {
        // Grouping follows the default locale; for example, 1234567 becomes 1,234,567 in English.
        val amount = if (friendlyMarkUp) NumberFormat.getIntegerInstance().format(profit) else profit.toString()
        root.text = if (isPlus) "+$amount" else amount
        // Each setProfit replaces the long-press listener, which consumes the press only when a
        // tooltip resource is given.
        root.setOnLongClickListener {
            if (toolTipRes != 0) Toast.makeText(ctx, toolTipRes, Toast.LENGTH_SHORT).show()
            toolTipRes != 0
        }
    }

    fun setShowing(isShowing: Boolean) = root.setVisible(isShowing)
}

fun createProfitPanel(context: Context, onClick: (String) -> Unit) = ProfitPanelView(context, onClick)
