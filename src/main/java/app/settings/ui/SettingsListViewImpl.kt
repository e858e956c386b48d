package app.settings.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ir.mimelin.android.ui.main.sections.profile.appSetting.AppSettingModel
import layout.LayoutSizes
import splitties.views.dsl.core.add
import splitties.views.dsl.core.lParams
import splitties.views.dsl.core.matchParent
import splitties.views.dsl.core.verticalLayout
import splitties.views.dsl.core.wrapContent
import splitties.views.dsl.recyclerview.recyclerView
import utils.getThinnestLineWidth
import widgets.divider
import widgets.toolbar

class SettingsListViewImpl(ctx: Context) : SettingsListView {

    private val recyclerView: RecyclerView
    override val ctx: Context = ctx
    override val root: LinearLayout
    override var onItemClickListener: (AppSettingModel) -> Unit = {}

    init {
        recyclerView = recyclerView {
            layoutManager = LinearLayoutManager(null, RecyclerView.VERTICAL, false)
        }

        root = verticalLayout {
            // Forced RTL. Rows inherit it, so their start margins and constraints sit on the
            // right.
            layoutDirection = View.LAYOUT_DIRECTION_RTL

            add(toolbar(2131951753).root, lParams(width = matchParent, height = wrapContent))
            add(divider(), lParams(width = matchParent, height = ctx.getThinnestLineWidth()))
            // Zero height with weight 1 gives the list all the space left below the toolbar and
            // the divider.
            add(recyclerView, lParams(width = matchParent, height = 0) {
                weight = 1f
            })
        }
    }

    override fun showSettings(data: List<AppSettingModel>) {
        // The listener is read on each click, so one set after this call is still used
        recyclerView.adapter = SettingsAdapter(data) { onItemClickListener(it) }
    }

    internal class SettingsAdapter(
        data: List<AppSettingModel>,
        onItemClickListener: (model: AppSettingModel) -> Unit
    ) : RecyclerView.Adapter<SettingItemViewHolder>() {

        private val data: List<AppSettingModel>
        private val onItemClickListener: (AppSettingModel) -> Unit

        init {
            // The list is kept as passed, and holders flip switchState on these same objects.
            this.data = data
            this.onItemClickListener = onItemClickListener
        }

        override fun onBindViewHolder(holder: SettingItemViewHolder, position: Int) {
            holder.bind(data[position])
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingItemViewHolder {
            val ui = SettingItemViewImpl(parent.context)
            return SettingItemViewHolder(ui, onItemClickListener)
        }

        override fun getItemCount(): Int {
            return data.size
        }
    }

    internal class SettingItemViewHolder(
        private val ui: SettingItemView,
        private val onItemClickListener: (AppSettingModel) -> Unit
    ) : RecyclerView.ViewHolder(ui.root) {

        /**
         * Listeners are replaced on every bind, so a recycled row reports the item it now shows.
         */
        fun bind(data: AppSettingModel) {
            // The previous item's listener goes first, so showing this item's state reports nothing.
            ui.setOnClickListener {}
            ui.bind(data)
            ui.root.layoutParams = ViewGroup.LayoutParams(
                LayoutSizes.width(),
                LayoutSizes.height()
            )

            // A row tap toggles the switch; the switch's change callback then reports the item
            ui.setOnClickListener { switchClicked: Boolean ->
                if (switchClicked) ui.toggle()
                // For a row tap, toggle() fires the switch listener at once, and that nested call
                // with false flips and reports the item; the row tap itself flips nothing.
                with(data) {
                    // The flip happens before reporting, so the listener sees the new state. For
                    // example, with switchState false, tapping the switch reports the item with
                    // true.
                    if (!switchClicked) {
                        switchState = !switchState
                        onItemClickListener.invoke(data)
                    }
                }
            }
        }
    }
}
