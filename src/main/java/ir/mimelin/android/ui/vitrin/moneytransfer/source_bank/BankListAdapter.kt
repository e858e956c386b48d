/*
 * Each cell is a single TextView. Its height is the parent's width divided by spanCount, and
 * binding sets its margins, text, alpha, text colour and rounded background from the bank's flags.
 * updateItems swaps in a whole new list and redraws every cell.
 */
package ir.mimelin.android.ui.vitrin.moneytransfer.source_bank

import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ir.mimelin.android.R
import transfer.BanksListResponse.BankItem
import utils.FontProvider

/**
 * The banks' grid, [spanCount] cells a row: a grey cell while loading (shimmer items), the bank's
 * name otherwise; the selected bank is filled blue and a bank that is not active is faded.
 */
class BankListAdapter(private var items: ArrayList<BankItem>, private val spanCount: Int) :
    RecyclerView.Adapter<BankListAdapter.Holder>() {

    class Holder(val name: TextView) : RecyclerView.ViewHolder(name)

    fun updateItems(list: ArrayList<BankItem>) {
        /**
         * The list is kept as given, not copied, so later changes to it appear only after another
         * notify.
         */
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // Uses the parent's width, or the screen width while the parent still reports 0 before
        // layout. For example, 1080 px over 4 spans gives 270 px rows. spanCount must be above
        // zero.
        val size = (parent.width.takeIf { it > 0 } ?: parent.resources.displayMetrics.widthPixels) / spanCount
        return Holder(TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size)
            gravity = Gravity.CENTER
            textSize = 11f
            typeface = FontProvider.regular(context)
        })
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val bank = items[position]
        val context = holder.name.context
        // 4dp margins on every side, set again on each bind because holders are reused; at density
        // 3.0 this is 12 px.
        val margin = (4 * context.resources.displayMetrics.density).toInt()
        (holder.name.layoutParams as ViewGroup.MarginLayoutParams).setMargins(margin, margin, margin, margin)
        // A shimmer item shows no text but still gets its grey cell.
        holder.name.text = if (bank.isShimmerItem) "" else bank.name
        // A non-shimmer bank is drawn at full strength only when isActive is exactly true; false
        // or null fade it to 0.4.
        holder.name.alpha = if (bank.isShimmerItem || bank.isActive == true) 1f else 0.4f
        // Selected cells take the on-blue text colour, which matches the blue fill set below.
        holder.name.setTextColor(ContextCompat.getColor(context,
            if (bank.isSelected) R.color.source_bank_on_blue else R.color.base_primary_500))
        holder.name.background = GradientDrawable().apply {
            cornerRadius = 8 * context.resources.displayMetrics.density
            setColor(ContextCompat.getColor(context, when {
                bank.isSelected -> R.color.base_blue_500
                else -> R.color.base_primary_300
            }))
        }
    }
}
