/*
 * Shows the user's saved records as a two-column grid of tiles, one per record type with its
 * count, and opens a detail screen for the tapped tile. onCreateView builds the toolbar, the grid
 * and its pull-to-refresh wrapper in code, and setUp then wires the adapter and asks the view
 * model to load. Two collectors share the items list. The information collector rebuilds five
 * tiles; the card collector adds the card tile, sorts the list and is the one that hands it to the
 * adapter. A pull to refresh empties the grid and sends a reload, after which both collectors fill
 * it again.
 */
package ir.mimelin.android.ui.information.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import dagger.hilt.android.AndroidEntryPoint
import app.core.base.ResultListener
import ir.mimelin.android.R
import ir.mimelin.android.helper.RtlGridLayoutManager
import ir.mimelin.android.ui.information.InformationActivity
import ir.mimelin.android.ui.information.viewModel.MyInformationViewModel
import ir.mimelin.android.data.model.api.information.InformationData
import app.info.model.InfoAdapter
import app.info.model.InfoItem
import app.info.model.InfoModel
import app.information.InformationListResponse
import navigation.InformationListFragmentDirections
import app.ui.sheet.Toolbar
import app.ui.sheet.createToolbar
import util.logE
import app.bill.BillIntent
import app.bill.InformationViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent
import splitties.views.dsl.recyclerview.recyclerView

/**
 * Gets its view model through Hilt, and in setUp hands itself to that view model as the
 * ResultListener, whose hooks here are onRetry and showLoading.
 */
@AndroidEntryPoint
class InformationListFragment : Hilt_InformationListFragment(), ResultListener {

    /**
     * Assigned in onCreateView, which must run before setUp reads it.
     */
    private lateinit var rv: RecyclerView
    /**
     * Replaced on every setUp; it receives the whole items list each time the card collector runs
     * or a refresh starts.
     */
    private lateinit var mAdapter: InfoAdapter
    /**
     * Holds the last non-null value from the information flow. It stays null until the first value
     * arrives, and a tap before then passes null to the next screen.
     */
    private var informationData: InformationData? = null
    private lateinit var mToolbar: Toolbar
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout

    /**
     * Kept so that a repeated setUp can cancel the previous collector before starting a new one.
     */
    private var informationJob: Job? = null
    private var debitCardJob: Job? = null

    /**
     * The view model is reached only through the InformationViewModel interface.
     * MyInformationViewModel supplies the instance.
     */
    private val viewModel: InformationViewModel by viewModels<MyInformationViewModel>()


    /**
     * Backing list for the grid, changed by both collectors and by the refresh listener. All three
     * run on the main thread through lifecycleScope.
     */
    private val items = ArrayList<InfoItem>()
    /**
     * Rebuilt from each non-null card emission and copied into an array when a tile is tapped.
     */
    private val bankCards = ArrayList<BankCardInfoModel>()

    override fun setUp(view: View) {
        // Drops tiles left over from an earlier setUp before the collectors start filling the list
        // again.
        items.clear()
        // The listener gets the tapped item and navigates with it, the current information data
        // and the cards. toTypedArray makes a copy, so later card emissions do not change what was
        // passed.
        mAdapter = InfoAdapter(listener = {
            findNavController().navigate(
                InformationListFragmentDirections.actionInformationListFragment(
                    it, informationData, bankCards.toTypedArray()
                )
            )
        })
        rv.adapter = mAdapter
        // Attached before Load is sent below.
        viewModel.attachView(this@InformationListFragment)
        // Without these cancels, a second setUp would leave the old collectors running, adding
        // their own tiles to the same items list.
        informationJob?.cancel()
        debitCardJob?.cancel()

        // Load is sent once the fragment is at least created. The collectors start only after send
        // returns, and each collects only while the fragment is resumed, pausing when it drops
        // below that state.
        lifecycleScope.launchWhenCreated {
            viewModel.intentFlow.send(BillIntent.Load)
            informationJob = lifecycleScope.launchWhenResumed {
                // collectLatest cancels a block that is still running when a newer value arrives.
                // Null values are skipped and leave the current tiles in place.
                viewModel.informationDataFlow.collectLatest { data ->
                    data?.let {
                        // Stops the refresh spinner, which ends both the first load and each pull
                        // to refresh once non-null data arrives.
                        showLoading()
                        // This clear also removes the card tile, so after each information
                        // emission the card tile is missing from items until the card flow emits
                        // again.
                        items.clear()
                        informationData = it

                        // Each record type adds one tile whose count is the list size, or "0" when
                        // the list is null. For example, three numbers give modelCount "3", and an
                        // empty list gives "0" just as null does.
                        if (it.numbers != null) {
                            items.add(
                                InfoItem.ModelItem(
                                    InfoModel(
                                        false,
                                        priority = 0,
                                        modelType = InformationListResponse.ItemType.NUMBER.type,
                                        modelTitle = getString(R.string.persian_cellnumber),
                                        modelCount = it.numbers.size.toString(),
                                        modelIcon = R.drawable.num
                                    )
                                )
                            )
                        } else {
                            // A null list still gets a tile, so the grid keeps the same five slots
                            // whatever the data holds.
                            items.add(
                                InfoItem.ModelItem(
                                    InfoModel(
                                        false,
                                        priority = 0,
                                        modelType = InformationListResponse.ItemType.NUMBER.type,
                                        modelTitle = getString(R.string.persian_cellnumber),
                                        modelCount = 0.toString(),
                                        modelIcon = R.drawable.num
                                    )
                                )
                            )
                        }


                        // Bills take priority 2, after the card tile at 1, so the sorted grid
                        // reads numbers, cards, bills, cars, passengers, addresses.
                        if (it.bills != null) {
                            items.add(
                                InfoItem.ModelItem(
                                    InfoModel(
                                        false,
                                        priority = 2,
                                        modelType = InformationListResponse.ItemType.BILL.type,
                                        modelTitle = getString(R.string.bill_plural),
                                        modelCount = it.bills.size.toString(),
                                        modelIcon = R.drawable.ic_light
                                    )
                                )
                            )
                        } else {
                            items.add(
                                InfoItem.ModelItem(
                                    InfoModel(
                                        false,
                                        priority = 2,
                                        modelType = InformationListResponse.ItemType.BILL.type,
                                        modelTitle = getString(R.string.bill_plural),
                                        modelCount = 0.toString(),
                                        modelIcon = R.drawable.ic_light
                                    )
                                )
                            )
                        }


                        // Cars follow the same null-or-size rule at priority 3.
                        if (it.cars != null) {
                            items.add(
                                InfoItem.ModelItem(
                                    InfoModel(
                                        false,
                                        priority = 3,
                                        modelType = InformationListResponse.ItemType.CAR.type,
                                        modelTitle = getString(R.string.car_plural),
                                        modelCount = it.cars.size.toString(),
                                        modelIcon = R.drawable.car
                                    )
                                )
                            )
                        } else {
                            items.add(
                                InfoItem.ModelItem(
                                    InfoModel(
                                        false,
                                        priority = 3,
                                        modelType = InformationListResponse.ItemType.CAR.type,
                                        modelTitle = getString(R.string.car_plural),
                                        modelCount = 0.toString(),
                                        modelIcon = R.drawable.car
                                    )
                                )
                            )
                        }


                        // Passengers follow the same rule at priority 4.
                        if (it.passengers != null) {
                            items.add(
                                InfoItem.ModelItem(
                                    InfoModel(
                                        false,
                                        priority = 4,
                                        modelType = InformationListResponse.ItemType.PASSENGER.type,
                                        modelTitle = getString(R.string.passengers_list_title),
                                        modelCount = it.passengers.size.toString(),
                                        modelIcon = R.drawable.ic_passengers
                                    )
                                )
                            )
                        } else {
                            items.add(
                                InfoItem.ModelItem(
                                    InfoModel(
                                        false,
                                        priority = 4,
                                        modelType = InformationListResponse.ItemType.PASSENGER.type,
                                        modelTitle = getString(R.string.passengers_list_title),
                                        modelCount = 0.toString(),
                                        modelIcon = R.drawable.ic_passengers
                                    )
                                )
                            )
                        }

                        // Addresses follow the same rule at priority 5, the last tile after
                        // sorting.
                        if (it.addresses != null) {
                            items.add(
                                InfoItem.ModelItem(
                                    InfoModel(
                                        false,
                                        priority = 5,
                                        modelType = InformationListResponse.ItemType.ADDRESS.type,
                                        modelTitle = getString(R.string.addresses),
                                        modelCount = it.addresses.size.toString(),
                                        modelIcon = R.drawable.address
                                    )
                                )
                            )
                        } else {
                            items.add(
                                InfoItem.ModelItem(
                                    InfoModel(
                                        false,
                                        priority = 5,
                                        modelType = InformationListResponse.ItemType.ADDRESS.type,
                                        modelTitle = getString(R.string.addresses),
                                        modelCount = 0.toString(),
                                        modelIcon = R.drawable.address
                                    )
                                )
                            )
                        }
                    }
                }
            }
            // Besides the refresh listener, this collector is the only place that hands items to
            // the adapter.
            debitCardJob = lifecycleScope.launchWhenResumed {
                viewModel.debitCardsFlow.collectLatest { cards ->
                    cards?.let { list ->
                        logE("cardJob ===> ${list.size}")
                        bankCards.clear()
                        // Null owner names and IBANs become empty strings, while card number and
                        // expiry pass through as they are. bankCards is rebuilt in full, so an
                        // empty list leaves it empty and the card tile shows "0".
                        for (card in list) {
                            bankCards.add(
                                BankCardInfoModel(card.ownerName ?: "", card.cardNumber, card.iban ?: "", card.expYear, card.expMonth)
                            )
                        }
                        // The card tile replaces an earlier one in the shared list, and only this
                        // collector pushes the list to the adapter. The five tiles built above
                        // appear only once the card flow emits.
                        items.removeAll { (it as? InfoItem.ModelItem)?.data?.modelType == InformationListResponse.ItemType.CARD.type }
                        items.add(
                            InfoItem.ModelItem(
                                InfoModel(
                                    false,
                                    priority = 1,
                                    modelType = InformationListResponse.ItemType.CARD.type,
                                    modelTitle = getString(R.string.label_card_number),
                                    modelCount = bankCards.size.toString(),
                                    modelIcon = R.drawable.card
                                )
                            )
                        )
                        // items that are not model items sort first
                        if (items.size > 1)
                            // sortBy is stable and orders by priority. For example, [numbers 0,
                            // bills 2, cars 3, passengers 4, addresses 5, card 1] becomes
                            // [numbers, card, bills, cars, passengers, addresses]. The size guard
                            // only skips sorting a one-item list.
                            items.sortBy { (it as? InfoItem.ModelItem)?.data?.priority }
                    }
                    // Runs on every card emission, null included, so a null card list still pushes
                    // whatever tiles items holds at that moment.
                    mAdapter.setItems(items)
                }
            }
        }
        // The list and adapter are emptied at once, before the Reload intent is sent. The tiles
        // come back through the collectors above.
        swipeRefreshLayout.setOnRefreshListener {
            items.clear()
            mAdapter.setItems(items)
            lifecycleScope.launchWhenResumed {
                // Reload is sent from a coroutine that waits for the resumed state. The spinner
                // the pull turned on stays on until the information collector calls showLoading
                // for its next non-null value.
                viewModel.intentFlow.send(BillIntent.Reload)
            }
        }
    }


    /**
     * Sets the refresh spinner on; the fragment reaches the view model as a ResultListener, the
     * interface this override implements.
     */
    override fun onRetry() {
        swipeRefreshLayout.isRefreshing = true
    }

    /**
     * Sets isRefreshing to false, which hides the spinner.
     */
    override fun showLoading() {
        swipeRefreshLayout.isRefreshing = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view tree is built in code rather than inflated. rv and swipeRefreshLayout get their
        // values here, which setUp relies on.
        return requireContext().verticalLayout {
            removeAllViews()
            backgroundColor = Color.parseColor("#F6F6F6")
            // Back finishes the host activity after casting it to InformationActivity. In any
            // other host activity this cast throws a ClassCastException.
            mToolbar = requireContext().createToolbar(R.string.caption, onBackClick = {
                (requireActivity() as InformationActivity).finish()
            })
            rv = requireContext().recyclerView {
                // Two tiles per row, so the six tiles fill three rows.
                layoutManager = RtlGridLayoutManager(context, 2)
            }
            // The grid sits inside SwipeRefreshLayout, so a pull at its top fires the refresh
            // listener set in setUp.
            swipeRefreshLayout = SwipeRefreshLayout(requireContext()).apply {
                setColorSchemeResources(
                    R.color.LoginButton,
                    R.color.PrimaryBlue,
                    R.color.PrimaryOrange
                )
            }
            addView(mToolbar.root, LinearLayout.LayoutParams(matchParent, wrapContent))
            swipeRefreshLayout.addView(rv, LinearLayout.LayoutParams(matchParent, matchParent))
            // The refresh area is only as tall as its content. It is inset 26 dp on both sides and
            // 16 dp below the toolbar, with dip converting those values to pixels for the screen
            // density.
            addView(swipeRefreshLayout, LinearLayout.LayoutParams(matchParent, wrapContent).apply {
                horizontalMargin = dip(26)
                topMargin = dip(16)
            })
        }
    }

    /**
     * Only calls the base class. The collector jobs live in the fragment's lifecycleScope rather
     * than the view's, and are cancelled at the next setUp.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
