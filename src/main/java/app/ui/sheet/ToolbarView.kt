/*
 * Builds a flat, right-to-left app bar holding a Material toolbar and an empty spacer of toolbar
 * height. The toolbar has a title, an optional navigation button at the start and a row of action
 * buttons at the end. Everything is built in init, and setSwapped then chooses whether the toolbar
 * or the spacer is visible. navigationIcon is initialised only when navigationIconRes is non-null.
 * Without it, showNavigationIcon, setNavigationIconTint and setNavigationClickListener hit an
 * uninitialised lateinit property and throw.
 */
package app.ui.sheet

import ir.mimelin.android.R
import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton

class ToolbarView(
    override val ctx: Context,
    @StringRes
    val titleRes: Int,
    @DrawableRes
    val navigationIconRes: Int?,
    val navigationIconClickListener: ((View) -> Unit)?,
    @DrawableRes
    val actionIconRes: Int?,
    val actionIconClickListener: ((View) -> Unit)?,
    var onOffsetChangeListener: ((Int) -> Unit)?
) : Toolbar {

    /**
     * Assigned last in init, as the same AppBarLayout that holds the toolbar and the spacer.
     */
    override val root: AppBarLayout
    override lateinit var materialToolbar: MaterialToolbar
    override lateinit var actionIconsLayout: LinearLayout
    /**
     * Spacer sized to the resolved toolbar height. It occupies the toolbar's place while swapped
     * is false.
     */
    override lateinit var emptyAppBarLayout : FrameLayout
    private lateinit var appBarLayout: AppBarLayout
    private lateinit var navigationIcon: MaterialButton
    private lateinit var titleView: TextView

    /**
     * Starts true, so after init the toolbar is visible and the spacer hidden until
     * setSwapped(false).
     */
    private var swapped = true

    init {
        appBarLayout = ctx.AppBarLayout {
            setBackgroundColorRes(R.color.background_color)
            layoutDirection = View.LAYOUT_DIRECTION_RTL
            // Zero elevation, zero translationZ and no outline provider together remove the app
            // bar's shadow. These properties exist only from API 21, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                translationZ = 0F
                outlineProvider = null
                elevation = 0F
            }
            // Reads onOffsetChangeListener on each callback, so reassigning the var later takes
            // effect. A null listener is skipped.
            addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                onOffsetChangeListener?.invoke(verticalOffset)
            })

            materialToolbar = toolbar {
                tag = "ToolbarTag"
                // Zero content insets let the frame span the toolbar's full width, so the margins
                // below alone decide where the children sit.
                setContentInsetsAbsolute(0,0)
                frameLayout {
                    titleView = textView {
                        style()
                        textSize = 16f
                        setSingleLine()
                        ellipsize = TextUtils.TruncateAt.END
                        setTextColor(context.resolve(R.color.white))
                        setText(titleRes)
                        layoutParams = FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                            gravity = FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY
                            width = ViewGroup.LayoutParams.MATCH_PARENT
                            height = ViewGroup.LayoutParams.MATCH_PARENT
                            // 56dp on each side equals the 40dp icon buttons plus their 16dp
                            // margin, which keeps the title text from running under either button.
                            leftMargin = 56.dpInt
                            rightMargin = 56.dpInt
                            gravity = Gravity.CENTER_VERTICAL
                        }
                        showTypeface()
                    }

                    // When navigationIconRes is null, no button is created or added and
                    // navigationIcon stays uninitialised.
                    navigationIconRes?.let {
                        this@ToolbarView.navigationIcon = createButton(
                            navigationIconRes, R.color.white, 16.dpInt, android.R.color.transparent)
                        // Passes null rather than a wrapper when no handler was given. When a
                        // handler is present, the wrapper forwards the clicked view to it.
                        this@ToolbarView.navigationIcon.setOnClickListener(
                                if (navigationIconClickListener != null)
                                    View.OnClickListener { view ->
                                        navigationIconClickListener?.invoke(view)
                                    }
                                else null
                        )
                        addView(this@ToolbarView.navigationIcon, FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                            gravity = FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY
                            width = 40.dpInt
                            height = 40.dpInt
                            marginStart = 16.dpInt
                            // With the app bar's right-to-left direction inherited, START places
                            // this button on the right edge.
                            gravity = Gravity.START or Gravity.CENTER_VERTICAL
                        })
                    }

                    // The action row lines up its buttons left to right internally, while END in
                    // the inherited right-to-left frame places the row itself on the left.
                    actionIconsLayout = linearLayout {
                        id = R.id.actionIconLayoutToolbar
                        layoutDirection = View.LAYOUT_DIRECTION_LTR
                        layoutParams = FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                            width = ViewGroup.LayoutParams.WRAP_CONTENT
                            height = ViewGroup.LayoutParams.WRAP_CONTENT
                            gravity = Gravity.END or Gravity.CENTER_VERTICAL
                            marginStart = 16.dpInt
                        }
                    }
                }.apply {
                    layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        height = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                }
            }.apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
        }

        // Receives the theme's actionBarSize attribute so the spacer matches the toolbar height.
        val actionBarSize = TypedValue()

        // Converts the resolved dimension to pixels for the current display. If the attribute
        // doesn't resolve, the fallback is 56dp.
        val toolbarHeight =
            (if (appBarLayout.context.theme
                    .resolveAttribute(android.R.attr.actionBarSize, actionBarSize, true)
            )
                TypedValue.complexToDimensionPixelSize(
                    actionBarSize.data,
                    appBarLayout.resources.displayMetrics
                )
            else 56.dpInt)

        emptyAppBarLayout = appBarLayout.frameLayout {
            id = View.NO_ID
        }.apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, toolbarHeight)
        }

        // swapped is declared true above init, so at construction this always shows the toolbar
        // and hides the spacer.
        if (isSwapped()){
            materialToolbar.show()
            emptyAppBarLayout.hide()
        } else {
            materialToolbar.hide()
            emptyAppBarLayout.show()
        }

        // Runs after actionIconsLayout has been created, because setActionIcon writes into it.
        actionIconRes?.let {
            setActionIcon(actionIconRes, actionIconClickListener)
        }
        root = appBarLayout
    }

    /**
     * Replaces rather than appends. Existing action buttons are removed first, so the row holds
     * exactly one 40x40dp button afterwards. A null clickListener installs no handler.
     */
    override fun setActionIcon(
        @DrawableRes iconRes: Int,
        clickListener: ((View) -> Unit)?
    ) {
        actionIconsLayout.apply {
            removeAllViews()
            addView(
                (this@ToolbarView).createButton(
                    iconRes,
                    R.color.white,
                    16.dpInt,
                    android.R.color.transparent
                ).apply {
                    setOnClickListener(
                        if (clickListener != null)
                            View.OnClickListener { view -> clickListener(view) }
                        else
                            null
                    )
                },
                ViewGroup.LayoutParams(40.dpInt, 40.dpInt)
            )
        }
    }

    /**
     * True shows the toolbar and hides the spacer, and false does the reverse. The flag is stored
     * after the visibility change, so isSwapped reports the value most recently applied.
     */
    override fun setSwapped(value : Boolean) {
        if (value){
            materialToolbar.show()
            emptyAppBarLayout.hide()
        } else {
            materialToolbar.hide()
            emptyAppBarLayout.show()
        }
        swapped = value
    }

    override fun clearActionIcons() {
        actionIconsLayout.apply {
            removeAllViews()
        }
    }

    /**
     * Overrides the text set from titleRes at construction.
     */
    override fun setTitle(title: String) {
        titleView.text = title
    }

    /**
     * Takes a color resource id and resolves it through the title's context.
     */
    override fun setTitleColor(@ColorRes color: Int) {
        titleView.setTextColor(titleView.context.resolve(color))
    }

    override fun showNavigationIcon() {
        navigationIcon.show()
    }

    /**
     * Unlike setTitleColor, this takes an already-resolved color int, not a resource id.
     */
    override fun setNavigationIconTint(color: Int) {
        navigationIcon.iconTint = ColorStateList.valueOf(color)
    }

    /**
     * Always installs a wrapper, so passing null leaves a listener that does nothing instead of
     * removing it.
     */
    override fun setNavigationClickListener(listener: ((View) -> Unit)?) {
        navigationIcon.setOnClickListener {
            listener?.invoke(it)
        }
    }

    fun isSwapped(): Boolean {
        return swapped
    }
}
