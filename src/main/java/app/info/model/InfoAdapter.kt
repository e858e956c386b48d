/*
 * Shows a mixed list of info rows in a RecyclerView, each view built by a factory and wrapped in
 * one of two view holders. The item's type picks the holder, and binding checks that holder and
 * item classes match before passing the data on. The four constructor callbacks are handed to each
 * view the factories create, so link clicks, detail taps, copy and share reach the caller.
 */
package app.info.model

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import credit.InformationFactory
import credit.MyInformationItemFactory
import details.ListEntry
import app.info.model.InfoItem.DetailItem.Companion.TYPE_DETAIL
import app.info.model.InfoItem.ModelItem.Companion.TYPE_MODEL
import ir.mimelin.android.widget.InformationImp
import ir.mimelin.android.widget.MyInformationItemImp
import java.util.ArrayList

class InfoAdapter(
    private var listener: ((String) -> Unit)? = null,
    private var listenerItemDetail: ((ListEntry) -> Unit)? = null,
    private var copyListener: ((ListEntry) -> Unit)? = null,
    private var shareListener: ((ListEntry) -> Unit)? = null,

    ) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Owned by the adapter; setItems copies into it, so later edits to the caller's list don't
     * show until setItems runs again.
     */
    private var items = ArrayList<InfoItem>()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(dataList: ArrayList<InfoItem>) {
        items.clear()
        items.addAll(dataList)
        // Redraws every row, since the whole list is replaced.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // 0 for model rows and 2 for detail rows, the values onCreateViewHolder switches on.
        return items[position].type
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        return when (viewType) {
            TYPE_MODEL -> {
                ModelViewHolder(MyInformationItemFactory.create(context, onLinkClick = listener))
            }
            TYPE_DETAIL -> {
                DetailViewHolder(
                    InformationFactory.create(
                        context,
                        onItemDetail = listenerItemDetail,
                        onCopy = copyListener,
                        onShare = shareListener
                    )
                )
            }
            else -> {
                // Any other type falls back to a model row.
                ModelViewHolder(MyInformationItemFactory.create(context, onLinkClick = listener))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // An item whose class doesn't match its holder is skipped, leaving the view as it was.
        if (holder is ModelViewHolder) {
            val item = items[position]
            if (item is InfoItem.ModelItem)
                holder.bind(item.data, position)
        } else if (holder is DetailViewHolder) {
            val item = items[position]
            if (item is InfoItem.DetailItem)
                holder.bind(item.data)
        }
    }

    inner class ModelViewHolder(val item: MyInformationItemImp) :
        RecyclerView.ViewHolder(item) {

        fun bind(model: InfoModel, position: Int) {
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Margins are in dp, converted with the screen density: at density 2.0, 6 dp becomes
            // 12 px on each side.
            val scale: Float = item.context.resources.displayMetrics.density
            params.setMargins((6 * scale).toInt(), 0, (6 * scale).toInt(), 0)
            item.layoutParams = params
            // Rows still loading keep whatever the view shows now.
            if (!model.isLoading)
                item.setData(model)
        }
    }

    inner class DetailViewHolder(val item: InformationImp) :
        RecyclerView.ViewHolder(item) {

        fun bind(data: ListEntry) {
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val scale: Float = item.context.resources.displayMetrics.density
            // 16 dp sides and a 10 dp top margin; at density 3.0 that is 48 px and 30 px.
            params.setMargins((16 * scale).toInt(), (10 * scale).toInt(), (16 * scale).toInt(), 0)
            item.layoutParams = params
            item.bind(data)
        }
    }


}
