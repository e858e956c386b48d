/*
 * Shows the user's active recurrent charity payments, along with any active charity subscription
 * and store, in one swipe-to-refresh list under a toolbar. setUp attaches the adapter, builds a
 * menu sheet with edit and deactivate rows and a confirm sheet, and starts collectors on the view
 * model's flows. Two collectors merge active charities and recurrent payments into the shared
 * items list, sort it by each row's order and submit it to the adapter. Tapping a row stores it in
 * mModel and opens the menu, which either navigates to an edit or store screen or sends a
 * deactivation event after the user confirms.
 */
package ir.mimelin.android.ui.vitrin.charities.recurrent.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import charity.CharityAdapter
import charity.CharityItemModel
import dagger.hilt.android.AndroidEntryPoint
import directions.RecurrentCharityPaymentFragmentDirections
import events.CharityContract
import events.CharityEvent
import ir.mimelin.android.R
import ir.mimelin.android.data.model.api.shop.Store
import app.core.view.BaseFragment
import ir.mimelin.android.ui.vitrin.charities.recurrent.addRecurrent.Action
import ir.mimelin.android.ui.vitrin.charities.viewModel.CharityViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.core.base.ResultListener
import org.jetbrains.anko.verticalLayout
import bottomsheet.ConfirmBottomSheet
import bottomsheet.BottomSheetFactory
import app.ui.sheet.createToolbar
import views.CharityLayout
import app.ui.credit.ListSheet
import views.createCharityLayout
import views.createListSheetFor

@AndroidEntryPoint
class RecurrentCharityPaymentFragment : BaseFragment(), ResultListener {

    /**
     * Declared as the CharityContract interface but created as a CharityViewModel by viewModels(),
     * so it is scoped to the fragment and outlives view recreation.
     */
    private val viewModel: CharityContract by viewModels<CharityViewModel>()
    private lateinit var layout: CharityLayout
    private lateinit var menuBottomSheet: ListSheet
    private lateinit var confirmBottomSheet: ConfirmBottomSheet
    /**
     * Set only when an active subscription or store arrives; it decides whether a Header row goes
     * above the payment rows.
     */
    private var showHeader = false

    private val adapter = CharityAdapter()
    private var collectJob: Job? = null
    /**
     * The row last tapped, set by the adapter click listener before the menu sheet is shown, and
     * read by the menu's edit and deactivate branches.
     */
    private lateinit var mModel: CharityItemModel
    /**
     * The working list that both collectors add to; it is cleared on setUp, on swipe refresh and
     * in reloadItems.
     */
    private val items = arrayListOf<CharityItemModel>()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Built before the returned root, because setUp reads layout later to reach the adapter
        // slot, placeholder and swipeRefresh.
        layout = createCharityLayout(requireContext())
        return requireContext().verticalLayout {
            addView(
                requireContext().createToolbar(R.string.active_charity, onBackClick = {
                    requireActivity().onBackPressed()
                }).root,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                )
            )
            addView(
                layout.root,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    0
                ).apply {
                    // A height of 0 with weight 1 lets the charity layout take all the height the
                    // toolbar leaves.
                    weight = 1F
                }
            )
        }
    }

    /**
     * Loading state maps onto the swipe-refresh spinner instead of a separate indicator.
     */
    override fun showLoading() {
        showRefreshing()
    }

    override fun hideLoading() {
        hideRefreshing()
    }

    override fun setUp(view: View) {
        items.clear()
        layout.setAdapter(adapter)
        viewModel.setFragment(this)
        // The callback gets the tapped row's title and dispatches on it by matching localized
        // strings, so these must equal the titles given to addItem below.
        menuBottomSheet = requireContext().createListSheetFor { title ->
            when (title) {
                requireContext().getString(R.string.edit) -> {
                    if (!::mModel.isInitialized) return@createListSheetFor
                    when (val item = mModel) {
                        is CharityItemModel.Item -> {
                            val id = item.value.id
                            if (id != null) {
                                // Posting delays navigation until after this callback returns, so
                                // the dismiss() below runs before the navigate call.
                                requireView().post {
                                    findNavController().navigate(
                                        RecurrentCharityPaymentFragmentDirections
                                            .actionRecurrentCharityPaymentFragmentToAddRecurrentCharityFragment(
                                                Action.Edit(item.value),
                                                id
                                            )
                                    )
                                }
                            }
                        }
                        is CharityItemModel.Store -> {
                            // Store and Subscription rows both open the store screen, with the
                            // slug passed as the Store link.
                            requireView().post {
                                findNavController().navigate(
                                    RecurrentCharityPaymentFragmentDirections
                                        .actionRecurrentCharityPaymentFragmentToStoreFragment(
                                            Store(
                                                title = item.value.title,
                                                icon = item.value.icon,
                                                link = item.value.slug
                                            )
                                        )
                                )
                            }
                        }
                        is CharityItemModel.Subscription -> {
                            requireView().post {
                                findNavController().navigate(
                                    RecurrentCharityPaymentFragmentDirections
                                        .actionRecurrentCharityPaymentFragmentToStoreFragment(
                                            Store(
                                                title = item.value.title,
                                                icon = item.value.icon,
                                                link = item.value.slug
                                            )
                                        )
                                )
                            }
                        }
                        else -> {}
                    }
                    // Reached for every row type, including the empty else branch.
                    dismiss()
                }
                requireContext().getString(R.string.deactivate) -> {
                    // The sheet is shown first, then its text and callbacks are filled in for the
                    // tapped row type.
                    confirmBottomSheet.show()
                    when (val item = mModel) {
                        is CharityItemModel.Item -> {
                            confirmBottomSheet.setContent(
                                requireContext().getString(R.string.deactivate),
                                requireContext().getString(
                                    R.string.cancel_charity_body,
                                    item.value.charity?.organization?.name
                                ),
                                getString(R.string.deactivate),
                                getString(R.string.cancel_btn)
                            )
                            confirmBottomSheet.setCallbacks({
                                // A payment with no id makes confirm do nothing, and the confirm
                                // sheet stays open.
                                val currentId = item.value.id ?: return@setCallbacks
                                confirmBottomSheet.dismiss()
                                // events.send suspends, so it is launched in lifecycleScope and
                                // held until the fragment is resumed.
                                lifecycleScope.launchWhenResumed {
                                    viewModel.events
                                        .send(CharityEvent.DeactivatePayment(currentId))
                                }
                            }, {
                                confirmBottomSheet.dismiss()
                            })
                        }
                        is CharityItemModel.Store -> {
                            confirmBottomSheet.setContent(
                                requireContext().getString(R.string.deactivate),
                                requireContext().getString(
                                    R.string.cancel_charity_store_body,
                                    item.value.title
                                ),
                                getString(R.string.deactivate),
                                getString(R.string.cancel_btn)
                            )
                            confirmBottomSheet.setCallbacks({
                                val currentId = item.value.slug ?: return@setCallbacks
                                confirmBottomSheet.dismiss()
                                lifecycleScope.launchWhenResumed {
                                    viewModel.events
                                        .send(CharityEvent.Deactivate(currentId, false, false))
                                }
                            }, {
                                confirmBottomSheet.dismiss()
                            })
                        }
                        is CharityItemModel.Subscription -> {
                            confirmBottomSheet.setContent(
                                requireContext().getString(R.string.deactivate),
                                requireContext().getString(
                                    R.string.cancel_charity_subscription_body,
                                    item.value.title
                                ),
                                getString(R.string.deactivate),
                                getString(R.string.cancel_btn)
                            )
                            confirmBottomSheet.setCallbacks({
                                val currentId = item.value.slug ?: return@setCallbacks
                                confirmBottomSheet.dismiss()
                                lifecycleScope.launchWhenResumed {
                                    viewModel.events
                                        .send(CharityEvent.Deactivate(currentId, true, false))
                                }
                            }, {
                                confirmBottomSheet.dismiss()
                            })
                        }
                        else -> {}
                    }
                    dismiss()
                }
                else -> return@createListSheetFor
            }
        }

        menuBottomSheet.addItem(
            requireContext().getString(R.string.edit),
            R.drawable.ic_square_edit_24_outline,
            R.color.bg_white
        )
        menuBottomSheet.addItem(
            requireContext().getString(R.string.deactivate),
            R.drawable.ic_square_close_24_outline,
            R.color.system_red,
        )

        this.confirmBottomSheet = BottomSheetFactory.create(requireContext())

        // Swipe refresh reuses the same merge path: the list is emptied and the collectors rebuild
        // it from the refreshed flows.
        layout.swipeRefresh.setOnRefreshListener {
            // Unlike reloadItems, this keeps showHeader as it was.
            items.clear()
            viewModel.refresh()
        }

        // setUp can run again for a new view, so the previous collectors are cancelled first so
        // that no duplicates update the list.
        collectJob?.cancel()
        collectJob = lifecycleScope.launchWhenCreated {
            // Data already cached in the view model is reused; a Reload event is sent only when
            // nothing has loaded yet.
            if (viewModel.activeCharities.value == null) {
                viewModel.events.send(CharityEvent.Reload)
            }

            // The collectors are children of collectJob, so they end with the view.
            launch {
                viewModel.activeCharities.collectLatest {
                    // Null emissions, such as the state before any load, are skipped.
                    it ?: return@collectLatest
                    // An active subscription or store is listed once and enables the header
                    val subscription = it.subscription
                    if (subscription != null && subscription.isActive == true) {
                        showHeader = true
                        val subscriptionItem = CharityItemModel.Subscription(subscription)
                        // The none check keeps a repeat emission from adding a second row; the row
                        // added first stays until the list is cleared.
                        if (items.none { item -> item is CharityItemModel.Subscription }) {
                            items.add(subscriptionItem)
                        }
                    }
                    val store = it.store
                    if (store != null && store.isActive == true) {
                        showHeader = true
                        val storeItem = CharityItemModel.Store(store)
                        if (items.none { item -> item is CharityItemModel.Store }) {
                            items.add(storeItem)
                        }
                    }
                    // Payments that came first are already listed: the header is decided and the
                    // list submitted again, with these rows.
                    if (viewModel.recurrentPayments.value != null) {
                        // Example: payments arrived first as two Item rows with no header; now an
                        // active subscription sets showHeader, so Subscription and Header are
                        // added, giving four rows that are sorted by order and submitted.
                        if (showHeader && items.any { item -> item is CharityItemModel.Item } && items.none { item -> item is CharityItemModel.Header }) {
                            items.add(CharityItemModel.Header)
                        }
                        // The placeholder shows only when no row of any kind is listed.
                        layout.setPlaceholder(items.size == 0)
                        items.sortBy { item -> item.order }
                        adapter.submit(items)
                    }
                }
            }

            launch {
                viewModel.recurrentPayments.collectLatest {
                    it ?: return@collectLatest
                    // Any payments emission ends the swipe spinner, including an empty list.
                    hideRefreshing()
                    val insertItems = it.map { item ->
                        CharityItemModel.Item(
                            item
                        )
                    }
                    // Payment rows are inserted only while the list holds none, so later emissions
                    // are ignored until a refresh or reload clears the list. The header goes in
                    // only if an active subscription or store set showHeader and at least one
                    // payment exists.
                    if (items.filterIsInstance(CharityItemModel.Item::class.java).isEmpty()) {
                        // Example: an active subscription arrived first, setting showHeader and
                        // adding its row; two payments now add Header and two Item rows. With zero
                        // payments, no header is added.
                        if (items.none { item -> item is CharityItemModel.Header } &&
                            showHeader &&
                            insertItems.isNotEmpty()
                        ) {
                            items.add(CharityItemModel.Header)
                        }
                        items.addAll(insertItems)
                    }

                    // When the list is empty, only the placeholder is toggled and the adapter is
                    // not resubmitted.
                    layout.setPlaceholder(items.size == 0)
                    if (items.size > 0) {
                        items.sortBy {
                            it.order
                        }
                        adapter.submit(items)
                    }
                }
            }

            launch {
                viewModel.shouldReload.collectLatest {
                    // The flow carries a nullable Boolean, so both null and false are ignored.
                    if (it == true) {
                        reloadItems()
                    }
                }
            }
        }

        // Every tapped row becomes mModel, including a Header, but the menu opens only for the
        // three actionable types.
        adapter.setOnItemClickListener { model ->
            mModel = model
            when (model) {
                is CharityItemModel.Item -> {
                    menuBottomSheet.show()
                }
                is CharityItemModel.Store -> {
                    menuBottomSheet.show()
                }
                is CharityItemModel.Subscription -> {
                    menuBottomSheet.show()
                }
                else -> {}
            }
        }
    }

    /**
     * Also clears showHeader so the header is decided again from fresh data.
     */
    fun reloadItems() {
        // Clearing before refresh ensures the payments collector sees no Item rows and inserts the
        // fresh ones.
        items.clear()
        viewModel.refresh()
        showHeader = false
    }

    private fun hideRefreshing() {
        layout.swipeRefresh.isRefreshing = false
    }

    private fun showRefreshing() {
        layout.swipeRefresh.isRefreshing = true
    }

    /**
     * The collectors are stopped before the view is torn down, so none of them touches layout
     * after the view is gone.
     */
    override fun onDestroyView() {
        collectJob?.cancel()
        super.onDestroyView()
    }
}
