/*
 * Shows text rows in a bottom-sheet dialog. Properties initialise in declaration order:
 * background, indicator, items, adapter, RecyclerView, then the right-to-left vertical root. The
 * dialog comes next and takes the root as content, and the behavior is read last from the root's
 * new parent. addItem appends a SheetItem and notifies the adapter. Binding styles each row and
 * wires its tap to the listener with the row's title.
 */
package app.ui.credit

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import colors.ColorResolver

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import ir.mimelin.android.R

import splitties.views.dsl.core.add
import splitties.views.dsl.core.imageView
import splitties.views.dsl.core.lParams
import splitties.views.dsl.core.linearLayout
import splitties.views.dsl.core.matchParent
import splitties.views.dsl.core.textView
import splitties.views.dsl.core.wrapContent

import utils.DimensUtils
import utils.FontProvider

class ListSheetImpl(private val ctx: Context, private val listener: ((ListSheet, String) -> Unit)?): ListSheet {

    override fun getCtx() = ctx

    private val background = GradientDrawable().apply {
        setColor(DimensUtils.getColor(ctx, R.color.colorBackground))
        cornerRadius = 16 * ctx.resources.displayMetrics.density
    }

    val iconView = ctx.imageView {
        id = View.NO_ID
        setImageResource(R.drawable.sh_bottom_sheet_indicator)
    }

    var items = arrayListOf<SheetItem>()
    val adapter = ItemAdapter()
    /**
     * The adapter property must be declared above this, or it would still be null here. Inside
     * apply, the bare name means RecyclerView.adapter, hence the qualified right side.
     */
    val recycler = (LayoutInflater.from(ctx).inflate(splitties.views.dsl.recyclerview.R.layout.recyclerview_with_scrollbars, null, false) as RecyclerView).apply {
        layoutManager = LinearLayoutManager(null, RecyclerView.VERTICAL, false)
        adapter = this@ListSheetImpl.adapter
    }

    /**
     * The 32x4dp indicator sits centred above the list with a 12dp top margin.
     */
    private val rootLayout = ctx.linearLayout {
        id = View.NO_ID
        orientation = LinearLayout.VERTICAL
        layoutDirection = View.LAYOUT_DIRECTION_RTL
        background = this@ListSheetImpl.background
        add(iconView, lParams {
            width = (32 * resources.displayMetrics.density).toInt()
            height = (4 * resources.displayMetrics.density).toInt()
            topMargin = (12 * resources.displayMetrics.density).toInt()
            gravity = Gravity.CENTER_HORIZONTAL
        })
        add(recycler, lParams(width = matchParent, height = wrapContent))
    }

    override fun getRoot() = rootLayout

    /**
     * setContentView puts the root inside the dialog's own container, which gives it the parent
     * read below. The margin leaves 20dp under the content.
     */
    private var dialog: BottomSheetDialog = BottomSheetDialog(ctx, R.style.CustomBottomSheetDialog).apply {
        setContentView(getRoot().apply {
            layoutParams = FrameLayout.LayoutParams(matchParent, wrapContent).apply {
                setMargins(0, 0, 0, (20 * ctx.resources.displayMetrics.density).toInt())
            }
        })
    }

    /**
     * This must stay after dialog: before setContentView the root has no parent, and the cast to
     * View would throw. The sheet opens expanded with a peek height of 0.
     */
    private var behavior = BottomSheetBehavior.from(getRoot().parent as View).apply {
        state = BottomSheetBehavior.STATE_EXPANDED
        setPeekHeight(0, true)
    }

    override fun show() {
        dialog.show()
    }

    override fun dismiss() {
        dialog.dismiss()
        dialog.setOnDismissListener { onDismissed(it) }
    }

    /**
     * Rows may be added before or after show. notifyItemInserted at the new last index makes a
     * visible list show the row.
     */
    override fun addItem(title: String, icon: Int?, iconColor: Int?, textColorRes: Int?) {
        items.add(SheetItem(title, icon, iconColor, textColorRes))
        adapter.notifyItemInserted(items.lastIndex)
    }

    private fun onDismissed(di: DialogInterface) {

    }

    inner class ItemAdapter: RecyclerView.Adapter<ItemAdapter.ItemViewHolder>() {

        inner class ItemViewHolder(val label: TextView): RecyclerView.ViewHolder(label)

        /**
         * Every row starts as a 12sp TextView in colorPrimary with the theme's selectable
         * background. Its padding is 8dp left, 16dp top, 16dp right and 8dp bottom.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemViewHolder(with(ctx) {
            textView {
                id = View.NO_ID
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                typeface = FontProvider.forText(ctx)
                setTextColor(ColorResolver.getColor(context, R.color.colorPrimary))
                TypedValue().let {
                    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, it, true)
                    setBackgroundResource(it.resourceId)
                }
                setPadding(
                    (8 * resources.displayMetrics.density).toInt(),
                    (16 * resources.displayMetrics.density).toInt(),
                    (16 * resources.displayMetrics.density).toInt(),
                    (8 * resources.displayMetrics.density).toInt()
                )
                gravity = Gravity.CENTER_VERTICAL
                layoutParams = FrameLayout.LayoutParams(matchParent, wrapContent)
            }
        })

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val item = items[position]
                holder.bind(item, position)
        }

    }

    //region SheetItem ViewHolder
    fun ItemAdapter.ItemViewHolder.bind(model: SheetItem, position: Int) {
        // This is a member extension, so it can reach onItemClick. Text colour and icon change
        // only when the item supplies them.
        with(label) {
            label.text = model.title
            gravity = Gravity.CENTER_VERTICAL

            model.textColorRes?.let {
                label.setTextColor(ColorResolver.getColor(context, it))
            }
            model.icon?.let {
                // The icon goes in the right-hand slot, index 2 of compoundDrawables, which the
                // tint below reads back. That slot can be null, hence the check.
                label.setCompoundDrawablesWithIntrinsicBounds(0, 0, it, 0)
                label.compoundDrawablePadding = (16 * resources.displayMetrics.density).toInt()
                model.iconColor?.let {
                    with(label.compoundDrawables[2]) {
                        if (this != null) {
                            setTint(DimensUtils.getColor(context, it))
                        }
                    }
                }
            }

            // The listener is replaced on each bind, so a recycled row reports the item it
            // currently shows.
            this.setOnClickListener { onItemClick(this@bind, model) }
        }
    }
    //endregion

    //region Behavior
    fun onItemClick(item: ItemAdapter.ItemViewHolder, model: SheetItem) {
        // With a null listener, taps do nothing. Tapping does not close the sheet, but the
        // listener receives the sheet and can call dismiss.
        listener?.also { it(this@ListSheetImpl, model.title) }
    }
    //endregion

}
