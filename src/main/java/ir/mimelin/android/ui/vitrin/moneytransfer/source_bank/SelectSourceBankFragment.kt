/*
 * Shows a grid of banks to pick a money-transfer source from, with the whole view tree built in
 * code through the splitties DSL. Shimmer placeholders fill the grid until the injected presenter
 * calls showBanks with the real list and an optional info message. Tapping an active bank toggles
 * a single selection, and the continue button is enabled only while a bank is selected. The
 * continue button then dispatches on the selected bank's type, either to the host activity or to a
 * presenter call.
 */
package ir.mimelin.android.ui.vitrin.moneytransfer.source_bank

import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import ir.mimelin.android.R
import ir.mimelin.android.ui.vitrin.cards.CardsListActivity
import javax.inject.Inject
import transfer.BanksListResponse.BankItem
import transfer.BanksListResponse.BankType
import splitties.dimensions.dip
import splitties.resources.color
import splitties.views.dsl.constraintlayout.bottomOfParent
import splitties.views.dsl.constraintlayout.constraintLayout
import splitties.views.dsl.constraintlayout.endOfParent
import splitties.views.dsl.constraintlayout.lParams
import splitties.views.dsl.constraintlayout.matchConstraints
import splitties.views.dsl.constraintlayout.startOfParent
import splitties.views.dsl.constraintlayout.topOfParent
import splitties.views.dsl.core.add
import splitties.views.dsl.core.frameLayout
import splitties.views.dsl.core.horizontalMargin
import splitties.views.dsl.core.lParams
import splitties.views.dsl.core.matchParent
import splitties.views.dsl.core.textView
import splitties.views.dsl.core.verticalLayout
import splitties.views.dsl.core.wrapContent
import splitties.views.dsl.material.MaterialComponentsStyles
import splitties.views.dsl.recyclerview.recyclerView
import splitties.views.generateViewId
import splitties.views.padding
import splitties.views.textResource
import sourcebank.SourceBankView
import sourcebank.SourceBankPresenter
import utils.getRegularFont
import utils.getTitleFont
import utils.setOnItemClickListener
import utils.setRippleEffect
import utils.setVisible
import utils.toArrayList
import viewutils.background
import viewutils.dpToPx
import widget.createIconButton

@AndroidEntryPoint
class SelectSourceBankFragment : Hilt_SelectSourceBankFragment(), SourceBankView {
    /**
     * The same column count goes to both the GridLayoutManager and the adapter, so the adapter and
     * the grid agree on columns.
     */
    private val spanCount = 4

    private lateinit var rv: RecyclerView
    lateinit var btnContinue: MaterialButton
    lateinit var tvInfo: TextView
    private var clickedBank: BankItem? = null
    /**
     * Holds the bank currently selected, or null when none is. Only setSelectedBank writes it,
     * which keeps it in step with the button's enabled state.
     */
    private var selectedBank: BankItem? = null

    // Shimmer placeholders shown until the real bank list arrives
    private val placeholderBanks =
        ArrayList<BankItem>().apply { repeat(20) { add(BankItem(isShimmerItem = true)) } }

    /**
     * The adapter starts with the 20 shimmer placeholders, so the grid has content before any data
     * arrives. showBanks swaps in the real list through updateItems.
     */
    private val adapter = BankListAdapter(placeholderBanks, spanCount)

    @Inject
    lateinit var mPresenter: SourceBankPresenter<SourceBankView>
    /**
     * Assigned in onCreateView by casting the host activity. Hosting this fragment in any other
     * activity makes that cast throw a ClassCastException.
     */
    private lateinit var mActivity: CardsListActivity

    /**
     * Reads rv and btnContinue, which onCreateView assigns, so those lateinit fields must already
     * be set when this runs or it throws.
     */
    override fun setUp(view: View) {
        mPresenter.attachView(this@SelectSourceBankFragment)
        mPresenter.start()

        rv.adapter = adapter

        btnContinue.setOnClickListener {
            // A tap with nothing selected returns quietly, although the button is also kept
            // disabled in that state.
            val bank = selectedBank ?: return@setOnClickListener
            // A type that fromValue maps to none of the three listed cases falls into else and
            // does nothing. Only the last branch passes the screen name and the bank id to the
            // presenter.
            when (BankType.fromValue(bank.type)) {
                BankType.INTERNAL -> mActivity.showInternalTransfer()
                BankType.PARSIANMPG -> mPresenter.startParsianPayment()
                BankType.IRANKISHMPG -> mPresenter.startIranKishPayment(getScreenName(), bank.id)
                else -> Unit
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LinearLayout {
        // The column runs top to bottom as title, info row, weighted grid and bottom button bar.
        // The views that other methods use are captured into fields from inside their builders.
        return requireContext().verticalLayout {
            mActivity = requireActivity() as CardsListActivity
            layoutDirection = View.LAYOUT_DIRECTION_RTL

            add(textView {
                textResource = R.string.select_source_bank
                textSize = 14f
                typeface = getTitleFont(context)
            }, lParams(wrapContent, wrapContent) {
                horizontalMargin = dip(16)
                topMargin = dip(8)
                bottomMargin = dip(2)
            })

            // The info row has a 50dp icon frame at its start and the message text beside it.
            add(constraintLayout(R.id.card_input_container) {
                setRippleEffect()
                layoutDirection = View.LAYOUT_DIRECTION_RTL
                background = ResourcesCompat.getDrawable(
                    context.resources,
                    R.drawable.circle_icon_background,
                    null
                )

                val nextButton = createIconButton(
                    context, R.drawable.ic_next_12, 2131099913,
                    dip(20), R.color.base_blue_500, generateViewId()
                )

                val infoView = textView(generateViewId()) {
                    // Captured so showBanks can set the message. showBanks also hides this view's
                    // parent row when there is no message.
                    tvInfo = this
                    textSize = 10f
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        letterSpacing = -0.01f
                    }
                    textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                    setTextColor(color(R.color.base_primary_500))
                    textSize = 12f
                    typeface = getRegularFont(context)
                }

                padding = dip(8)

                add(frameLayout {
                    setBackgroundResource(2131230927)
                    add(nextButton, lParams(dip(40), dip(40)) {
                        gravity = Gravity.CENTER
                    })
                }, lParams(dip(50), dip(50)) {
                    startOfParent()
                    topOfParent()
                    bottomOfParent()
                })

                add(infoView, lParams(matchConstraints, wrapContent) {
                    topOfParent()
                    // A start margin of 58dp clears the 50dp icon frame and leaves an 8dp gap.
                    startOfParent(dip(58))
                    endOfParent(dip(8))
                })
            }, lParams(matchParent, wrapContent) {
                horizontalMargin = dip(8)
                topMargin = dip(8)
                bottomMargin = dip(16)
            })

            add(recyclerView {
                rv = this
                layoutManager = GridLayoutManager(context, spanCount)
            }, lParams(matchParent, 0) {
                weight = 1.0f
            })

            add(frameLayout {
                padding = dip(16)
                background(R.color.base_primary_300)

                // The corner radius is read from the same dimension that sets the button height.
                val buttonCornerRadius = context.resources.getDimension(R.dimen.button_height).toInt()
                add(MaterialComponentsStyles(context).button.unelevated {
                    includeFontPadding = false
                    setTextColor(color(2131099913))
                    typeface = ResourcesCompat.getFont(context, 2131296263)
                    textSize = 14f
                    textResource = R.string.continue_to_payment
                    setRippleColorResource(2131099885)
                    cornerRadius = buttonCornerRadius
                    setHeight(context.resources.getDimension(R.dimen.button_height).toInt())
                    // The first matching state wins, so an enabled button gets blue 500 and a
                    // disabled one falls through to blue 300.
                    backgroundTintList = ColorStateList(
                        arrayOf(
                            intArrayOf(android.R.attr.state_enabled),
                            intArrayOf(-android.R.attr.state_enabled)
                        ),
                        intArrayOf(
                            ContextCompat.getColor(context, R.color.base_blue_500),
                            ContextCompat.getColor(context, R.color.base_blue_300)
                        )
                    )
                    // The button starts disabled. Only setSelectedBank turns it on, once a bank is
                    // selected.
                    isEnabled = false
                }.also { btnContinue = it }, lParams(matchParent, wrapContent))
            }, lParams(matchParent, wrapContent))
        }
    }

    override fun showBanks(banks: List<BankItem>, message: String?) {
        // The copy is both handed to the adapter and captured by the click handler below, which
        // reads it by tapped position.
        val bankList = banks.toArrayList()
        adapter.updateItems(bankList)

        (tvInfo.parent as ViewGroup).setVisible(!message.isNullOrEmpty())
        // A null or empty message leaves the text unchanged, and its row is hidden.
        if (!message.isNullOrEmpty()) {
            tvInfo.text = message
        }

        // The listener is replaced on every call, so it always captures the latest bankList.
        rv.setOnItemClickListener { _, position ->
            val bank = bankList[position]
            // clickedBank records every tap, including taps on items the check below ignores.
            clickedBank = bank
            // Only one bank can be selected at a time; shimmer items are not selectable
            if (bank.isActive == true && !bank.isShimmerItem) {
                // This looks for another selected bank with a different id. For example, with
                // position 2 selected, tapping 5 clears 2, toggles 5 on and redraws both rows.
                // Tapping 5 again finds nothing here, toggles it off and disables the button.
                val previouslySelected =
                    bankList.withIndex().find { it.value.isSelected && it.value.id != bank.id }
                previouslySelected?.let {
                    it.value.isSelected = false
                    rv.adapter?.notifyItemChanged(it.index)
                }
                bank.isSelected = !bank.isSelected
                setSelectedBank(if (bank.isSelected) bank else null)
                rv.adapter?.notifyItemChanged(position)
            }
        }
    }

    fun adjustButtonMargin(
        horizontalShiftValue: Int
    ) {
        // The guard makes calls that come before onCreateView a no-op.
        if (this::btnContinue.isInitialized) {
            val layoutParams = btnContinue.layoutParams as FrameLayout.LayoutParams
            // Subtracting value times -1 adds the value to 56dp converted to pixels. For example,
            // at density 2 that is 112 + 20 = 132 for a shift of 20.
            layoutParams.bottomMargin = dpToPx(requireActivity(), 56) - horizontalShiftValue * -1
            btnContinue.layoutParams = layoutParams
        }
    }

    /**
     * This is the single place that pairs the button's enabled state with selectedBank, enabling
     * the button exactly when bank is non-null.
     */
    private fun setSelectedBank(bank: BankItem?) {
        btnContinue.isEnabled = bank != null
        selectedBank = bank
    }

    companion object {
        /**
         * Creates the fragment with no arguments, since all of its data comes from the presenter.
         */
        fun newInstance() = SelectSourceBankFragment()
    }
}
