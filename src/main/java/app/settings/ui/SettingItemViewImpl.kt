/*
 * Builds one settings row in code with the Splitties DSL: a ConstraintLayout holding a title and
 * subtitle stacked on the start side, a switch at the end and a thin divider along the bottom. All
 * child views are created first in init and only then laid out in root, because the title's
 * constraints point at the switch's id. setContent writes model values into the children.
 * setOnClickListener wires both the row tap and the switch's checked change to one callback, and
 * its Boolean tells them apart.
 */
package app.settings.ui

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import splitties.resources.color
import splitties.views.dsl.constraintlayout.constraintLayout
import splitties.views.dsl.constraintlayout.lParams
import splitties.views.dsl.constraintlayout.matchConstraints
import splitties.views.dsl.core.add
import splitties.views.dsl.core.endMargin
import splitties.views.dsl.core.matchParent
import splitties.views.dsl.core.startMargin
import splitties.views.dsl.core.textView
import splitties.views.dsl.core.view
import splitties.views.dsl.core.wrapContent
import splitties.views.existingOrNewId
import utils.geShTypeFace
import utils.getThinnestLineWidth
import utils.setVisible
import utils.styleSwitch
import widgets.dip
import widgets.divider

class SettingItemViewImpl(ctx: Context) : SettingItemView {

    override val ctx: Context = ctx
    private val titleView: TextView
    private val subtitleView: TextView
    private val switchView: SwitchCompat
    private val dividerView: View

    override val root: ConstraintLayout

    init {
        titleView = ctx.textView {
            setTextColor(context.color(2131099783))
            textSize = 14f
            typeface = context.geShTypeFace()
        }

        subtitleView = ctx.textView {
            setTextColor(context.color(2131099820))
            textSize = 12f
            typeface = context.geShTypeFace()
        }

        switchView = view(::SwitchCompat) {
            styleSwitch()
        }

        dividerView = divider()

        root = constraintLayout {
            // Ripple feedback from the theme's selectable item background
            val value = TypedValue()
            // resolveRefs is true so resourceId points at the final drawable rather than at an
            // attribute reference, which is what setBackgroundResource needs.
            context.theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)
            setBackgroundResource(value.resourceId)


            add(titleView, lParams(width = matchConstraints) {
                startToStart = PARENT_ID
                topMargin = dip(8)
                topToTop = PARENT_ID
                startMargin = dip(16)
                endToStart = switchView.existingOrNewId
                endMargin = dip(8)
                // Applies only when the switch is GONE: the title then reaches to 16dp from the
                // row's end instead of stopping 8dp before the switch.
                goneEndMargin = dip(16)
            })

            add(subtitleView, lParams(width = matchConstraints) {
                startToStart = titleView.existingOrNewId
                startMargin = startMargin
                topToBottom = titleView.existingOrNewId
                topMargin = topMargin
                endToEnd = titleView.existingOrNewId
                endMargin = this.endMargin
                // Pinning the subtitle to the parent's bottom with 16dp lets the title and
                // subtitle pair decide the row's height.
                bottomToBottom = PARENT_ID
                bottomMargin = dip(16)
            })

            add(switchView, lParams(width = wrapContent) {
                topToTop = PARENT_ID
                topMargin = this.topMargin
                bottomToBottom = PARENT_ID
                bottomMargin = this.bottomMargin
                endToEnd = PARENT_ID
                endMargin = dip(16)
            })
            add(dividerView, lParams(width = matchParent, height = context.getThinnestLineWidth()) {
                bottomToBottom = PARENT_ID
            })
        }
    }

    override fun setOnClickListener(onClickListener: (switchClicked: Boolean) -> Unit) {

        root.setOnClickListener {
            onClickListener.invoke(true)
        }

        // Runs on every isChecked change, including those made by setContent and toggle, not only
        // on user taps.
        switchView.setOnCheckedChangeListener { _, _ ->
            onClickListener.invoke(false)
        }
    }

    override fun setContent(@StringRes title: Int, @StringRes subTitle: Int, hasSwitch: Boolean,
                            hasDivider: Boolean, switchState: Boolean) {
        titleView.setText(title)
        subtitleView.setText(subTitle)
        switchView.setVisible(hasSwitch)
        dividerView.setVisible(hasDivider)
        // Set last, while whatever listener is installed is still active; if this changes the
        // checked state, that listener fires with false.
        switchView.isChecked = switchState
    }

    override fun toggle() {
        // Flips isChecked, so the checked-change listener runs synchronously inside this call.
        switchView.toggle()
    }
}
