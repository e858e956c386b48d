/*
 * Shows every CharityItemModel as a single TextView built in code, with no layout file. submit
 * replaces the whole list and redraws it, and onBindViewHolder picks each row's text by the item's
 * kind. One click listener set from outside receives the tapped item. Every row uses the same view
 * type, so a holder built for one kind can be rebound to another.
 */
package charity

import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ir.mimelin.android.R
import utils.FontProvider

/** The recurring-charity list: the active subscription and store, a header, then the payments. */
class CharityAdapter : RecyclerView.Adapter<CharityAdapter.Holder>() {

    /**
     * The holder's root view is the TextView itself.
     */
    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    /**
     * The adapter keeps its own copy of the rows, filled only by submit.
     */
    private val items = ArrayList<CharityItemModel>()
    /**
     * Stays null until setOnItemClickListener is called; taps do nothing until then.
     */
    private var onItemClick: ((CharityItemModel) -> Unit)? = null

    fun setOnItemClickListener(listener: (CharityItemModel) -> Unit) {
        onItemClick = listener
    }

    /**
     * Copies the caller's list, so later changes to that list show only after the next submit;
     * notifyDataSetChanged redraws every row without diffing.
     */
    fun submit(list: List<CharityItemModel>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // Converts 16dp to pixels: at density 2.0 that is 32 px on every side.
        val padding = (16 * parent.resources.displayMetrics.density).toInt()
        return Holder(TextView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(padding, padding, padding, padding)
            gravity = Gravity.START
            typeface = FontProvider.regular(context)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        })
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        val context = holder.text.context
        // when is exhaustive over the sealed class, so a new row kind fails to compile until it is
        // given a text here.
        holder.text.text = when (item) {
            is CharityItemModel.Subscription -> context.getString(R.string.charity_subscription_row, item.value.title)
            is CharityItemModel.Store -> context.getString(R.string.charity_store_row, item.value.title)
            CharityItemModel.Header -> context.getString(R.string.recurrent_payments_header)
            is CharityItemModel.Item -> context.getString(
                R.string.recurrent_payment_row, item.value.charity?.organization?.name, item.value.amount ?: 0L
            )
        }
        // The listener is read when the tap happens, so one set after binding still applies.
        holder.text.setOnClickListener { onItemClick?.invoke(item) }
    }
}
