/*
 * Shows the user's saved items (numbers, bank cards, bills, cars, passengers and addresses) as one
 * list filtered by a row of chips, with an add button and an empty view that follow the chosen
 * type. onCreateView builds every view in code, and setUp then wires the adapter, the chips and
 * pull to refresh, so setUp must run after onCreateView. Data comes from the view model's dataFlow
 * into dataItems, which feeds updateChipCounts and filterByType, and filterByType hands the
 * adapter the matching entries. Tapping an entry opens a bottom-sheet menu for its kind. Delete
 * goes through showConfirmDelete and deleteItem to the view model. onResume and the edit and
 * delete state flows all reload data by sending a Load intent.
 */
package ir.mimelin.android.ui.information.fragments

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.info.model.InfoAdapter
import app.info.model.InfoItem
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import app.ui.sheet.Toolbar
import components.createButton
import app.ui.sheet.createToolbar
import bottomsheet.ConfirmBottomSheet
import bottomsheet.BottomSheetFactory
import app.bill.BillIntent
import app.bill.InformationViewModel
import dagger.hilt.android.AndroidEntryPoint
import details.InformationListDetailsFragmentArgs
import details.InformationListDetailsFragmentDirections
import details.ListEntry
import utils.colorOf
import utils.getString
import utils.gone
import utils.regular
import utils.setVisible
import utils.visible
import ir.mimelin.android.R
import ir.mimelin.android.data.database.repository.debitcard.DebitCard
import ir.mimelin.android.ui.information.viewModel.MyInformationViewModel
import ir.mimelin.android.ui.shop.cart.address.self.AddressActivity
import ir.mimelin.android.ui.venesh.myCars.VehicleCardModel
import ir.mimelin.android.ui.venesh.view.CarServicesActivity
import ir.mimelin.android.ui.vitrin.bill.add_bill.AddBillActivity
import ir.mimelin.android.ui.vitrin.bill.inquiry.phone.BillPhoneActivity
import ir.mimelin.android.ui.vitrin.bill.inquiry.utility.BillUtilityActivity
import ir.mimelin.android.ui.vitrin.cards.cards.add.view.AddCardActivity
import ir.mimelin.android.ui.vitrin.flight.passengers.info.SelectInformationActivity
import ir.mimelin.android.ui.vitrin.phone.MobileNetAndChargeActivity
import ir.mimelin.android.widget.CustomCartChipUi
import ir.mimelin.android.widget.createChipView
import ir.mimelin.android.widget.menuBottomSheet
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import licence.LicenceCardModel
import app.core.base.ResultListener
import org.jetbrains.anko.constraint.layout.constraintLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalScrollView
import org.jetbrains.anko.support.v4.intentFor
import org.jetbrains.anko.topPadding
import app.information.InformationListResponse
import app.information.InformationListResponse.BillType
import app.information.InformationListResponse.DocumentType as CarType
import app.information.InformationListResponse.ItemType
import app.information.InformationListResponse.NumberItem
import splitties.resources.color
import splitties.views.dsl.constraintlayout.bottomOfParent
import splitties.views.dsl.constraintlayout.bottomToTopOf
import splitties.views.dsl.constraintlayout.endOfParent
import splitties.views.dsl.constraintlayout.lParams
import splitties.views.dsl.constraintlayout.startOfParent
import splitties.views.dsl.constraintlayout.topOfParent
import splitties.views.dsl.core.frameLayout
import splitties.views.dsl.core.horizontalMargin
import splitties.views.dsl.core.imageView
import splitties.views.dsl.core.textView
import splitties.views.dsl.core.verticalLayout
import splitties.views.dsl.recyclerview.recyclerView

/**
 * attachView in setUp hands this fragment to the view model. The ResultListener overrides,
 * hideLoading and onRetry, only switch the pull-to-refresh spinner off and on.
 */
@AndroidEntryPoint
class InformationListDetailsFragment : Hilt_InformationListDetailsFragment(), ResultListener {

    /**
     * These views are assigned only in onCreateView, so using them any earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var rv: RecyclerView
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var chipGroup: ChipGroup
    private lateinit var btnAdd: MaterialButton
    private lateinit var emptyView: LinearLayout
    private lateinit var tvEmptyView: TextView
    /**
     * Created in setUp. It must exist before filterByType runs, because filterByType passes each
     * filtered list to it.
     */
    private lateinit var mAdapter: InfoAdapter
    private lateinit var mToolbar: Toolbar
    /**
     * A single sheet is reused for every delete confirmation. Each showConfirmDelete call
     * overwrites its text and callbacks before showing it.
     */
    private lateinit var confirmBottomSheet: ConfirmBottomSheet

    /**
     * type picks the chip checked at start. informationData and bankCards give the starting chip
     * counts until the first data emission overwrites them.
     */
    private val requestArgs: InformationListDetailsFragmentArgs by navArgs()
    /**
     * A buffer that is reused for the adapter. filterByType clears it and refills it on each call.
     */
    private val items = ArrayList<InfoItem>()
    private val viewModel: InformationViewModel by viewModels<MyInformationViewModel>()
    /**
     * Tag of the chip whose items are shown. It is null until setUp copies the navigation
     * argument. Because it is a fragment field, it outlives a recreated view, so a type the user
     * picked earlier wins over the argument. deleteItem also reads it to pick the delete route.
     */
    private var selectedType: String? = null
    /**
     * The full, unfiltered list from the latest dataFlow emission. The chip counts and every
     * filtered list are derived from it.
     */
    private var dataItems = ArrayList<ListEntry>()
    /**
     * These jobs are kept so refreshInfoData can cancel the earlier collectors before launching
     * new ones. Without that, each call would add another collector for the same flow.
     */
    private var dataJob: Job? = null
    private var resultJob: Job? = null
    private var eventJob: Job? = null

    /**
     * Replaces any earlier click listener. setupAddButton calls it on every filter, so the button
     * acts for the type currently shown.
     */
    fun setAddButtonListener(listener: () -> Unit) {
        btnAdd.setOnClickListener { listener() }
    }

    /**
     * Order matters here. The view model is attached first, then selectedType is settled before
     * the chips are created, because checkChip compares each chip against it. The adapter is
     * attached before refreshInfoData starts delivering data.
     */
    override fun setUp(view: View) {
        viewModel.attachView(this)
        if (selectedType.isNullOrBlank()) selectedType = requestArgs.type
        confirmBottomSheet = BottomSheetFactory.create(requireContext())
        // The detail callback dispatches on the entry's class to the matching bottom-sheet menu.
        // The copy and share callbacks build the same text layout, through copyItemToClipboard and
        // copyTextInto.
        mAdapter = InfoAdapter(
            listenerItemDetail = { data ->
                when (data) {
                    is ListEntry.NumberEntry -> showMobileOptions(data.item)

                    is ListEntry.BillEntry -> showBillOptions(
                        InformationListResponse.getBillIconRes(data.item.bill?.type ?: ""),
                        data
                    )

                    is ListEntry.CarEntry -> when (data.item.car?.type) {
                        // Driving licences open showScoreMenu, while vehicles and tickets share
                        // showCarOptions. A car entry whose type matches none of the three opens
                        // no menu.
                        CarType.DRIVINGLICENCE.type -> showScoreMenu(data)
                        CarType.VEHICLE.type -> showCarOptions(data)
                        CarType.TICKET.type -> showCarOptions(data)
                    }

                    is ListEntry.CardEntry -> showDebitCardMenu(data.item)

                    is ListEntry.AddressEntry -> if (data.item.id != null) {
                        // Address entries without an id open no menu. Edit opens AddressActivity
                        // with status edit and the entry id.
                        showItemOptions({
                            startActivity(
                                Intent(activity, AddressActivity::class.java)
                                    .putExtra("status", "edit")
                                    .putExtra("id", data.item.id)
                            )
                        }, data)
                    }

                    is ListEntry.PassengerEntry -> if (data.item.id != null) {
                        // Before the passenger object is put into the intent, its id is set to the
                        // entry's id. This changes the object held by the entry itself.
                        showItemOptions({
                            startActivity(
                                Intent(activity, SelectInformationActivity::class.java)
                                    .putExtra("section", "information")
                                    .putExtra("action", "edit")
                                    .putExtra("id", data.item.id)
                                    .putExtra("passengerInfo", data.item.passenger?.also { it.id = data.item.id })
                            )
                        }, data)
                    }
                }
            },
            copyListener = { copyItemToClipboard(it) },
            shareListener = { shareItemText(it) }
        )
        // The adapter must be attached before data arrives, since filterByType calls
        // mAdapter.setItems.
        rv.adapter = mAdapter
        // Six chips are built in a fixed order: number, card, bill, car, passenger and address.
        // Each is titled with the size of its list from the arguments, or 0 when that list is
        // null. For example, three numbers give a number chip showing 3. No chip is created when
        // informationData is null.
        val group = chipGroup
        requestArgs.informationData?.let { data ->
            data.numbers?.let {
                // checkChip runs before the chip is added, so only the chip whose tag equals
                // selectedType starts checked. With single selection, at most one chip ends up
                // checked.
                createChipView(requireContext()).apply {
                    chipTag = ItemType.NUMBER.type
                    setTitle(group.getString(R.string.service_abap_7), it.size)
                    setIcon(R.drawable.ic_numbers)
                    checkChip(root as Chip, chipTag as String)
                }.root.also { group.addView(it, ChipGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)) }
            } ?: createChipView(requireContext()).apply {
                chipTag = ItemType.NUMBER.type
                setTitle(group.getString(R.string.service_abap_7), 0)
                setIcon(R.drawable.ic_numbers)
                checkChip(root as Chip, chipTag as String)
            }.root.also { group.addView(it, ChipGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)) }
            // The card count comes from the separate bankCards argument rather than from
            // informationData.
            requestArgs.bankCards?.let {
                createChipView(requireContext()).apply {
                    chipTag = ItemType.CARD.type
                    setTitle(group.getString(R.string.num_card), it.size)
                    setIcon(R.drawable.ic_bank_card)
                    checkChip(root as Chip, chipTag as String)
                }.root.also { group.addView(it, ChipGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)) }
            } ?: createChipView(requireContext()).apply {
                chipTag = ItemType.CARD.type
                setTitle(group.getString(R.string.num_card), 0)
                setIcon(R.drawable.ic_bank_card)
                checkChip(root as Chip, chipTag as String)
            }.root.also { group.addView(it, ChipGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)) }
            data.bills?.let {
                createChipView(requireContext()).apply {
                    chipTag = ItemType.BILL.type
                    setTitle(group.getString(R.string.bill), it.size)
                    setIcon(R.drawable.ic_bill_outlined)
                    checkChip(root as Chip, chipTag as String)
                }.root.also { group.addView(it, ChipGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)) }
            } ?: createChipView(requireContext()).apply {
                chipTag = ItemType.BILL.type
                setTitle(group.getString(R.string.bill), 0)
                setIcon(R.drawable.ic_bill_outlined)
                checkChip(root as Chip, chipTag as String)
            }.root.also { group.addView(it, ChipGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)) }
            data.cars?.let {
                createChipView(requireContext()).apply {
                    chipTag = ItemType.CAR.type
                    setTitle(group.getString(R.string.car), it.size)
                    setIcon(R.drawable.ic_car)
                    checkChip(root as Chip, chipTag as String)
                }.root.also { group.addView(it, ChipGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)) }
            } ?: createChipView(requireContext()).apply {
                chipTag = ItemType.CAR.type
                setTitle(group.getString(R.string.car), 0)
                setIcon(R.drawable.ic_car)
                checkChip(root as Chip, chipTag as String)
            }.root.also { group.addView(it, ChipGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)) }
            data.passengers?.let {
                createChipView(requireContext()).apply {
                    chipTag = ItemType.PASSENGER.type
                    setTitle(group.getString(R.string.flight_person), it.size)
                    setIcon(R.drawable.ic_passenger_filled)
                    checkChip(root as Chip, chipTag as String)
                }.root.also { group.addView(it, ChipGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)) }
            } ?: createChipView(requireContext()).apply {
                chipTag = ItemType.PASSENGER.type
                setTitle(group.getString(R.string.flight_person), 0)
                setIcon(R.drawable.ic_passenger_filled)
                checkChip(root as Chip, chipTag as String)
            }.root.also { group.addView(it, ChipGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)) }
            data.addresses?.let {
                createChipView(requireContext()).apply {
                    chipTag = ItemType.ADDRESS.type
                    setTitle(group.getString(R.string.location), it.size)
                    setIcon(R.drawable.ic_location_filled)
                    checkChip(root as Chip, chipTag as String)
                }.root.also { group.addView(it, ChipGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)) }
            } ?: createChipView(requireContext()).apply {
                chipTag = ItemType.ADDRESS.type
                setTitle(group.getString(R.string.location), 0)
                setIcon(R.drawable.ic_location_filled)
                checkChip(root as Chip, chipTag as String)
            }.root.also { group.addView(it, ChipGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)) }
        }
        // The checked id is mapped back to its CustomCartChipUi to read the type tag. Storing it
        // in selectedType makes later data emissions and deleteItem use the new type. A checked
        // view that is not a CustomCartChipUi changes nothing.
        chipGroup.setOnCheckedChangeListener { checkedGroup, checkedId ->
            (checkedGroup.findViewById<Chip>(checkedId) as? CustomCartChipUi)?.chipTag?.let { type ->
                selectedType = type
                filterByType(type)
            }
        }
        // Posted so that it runs after layout, when the chips have their x positions.
        chipGroup.post { scrollToCheckedChip() }

        // Pull to refresh only sends Reload. The spinner is stopped by hideLoading.
        swipeRefreshLayout.setOnRefreshListener {
            // launchWhenResumed holds the send until the fragment is at least resumed.
            lifecycleScope.launchWhenResumed {
                viewModel.intentFlow.send(BillIntent.Reload)
            }
        }
        // This only starts the collectors. The first Load is sent by getData in onResume.
        refreshInfoData()
    }

    /**
     * Does nothing when no chip is checked. It relies on chipGroup's parent being the
     * HorizontalScrollView built in onCreateView, because the cast fails for any other parent. It
     * scrolls so that the chip's x offset sits at the scroll origin.
     */
    private fun scrollToCheckedChip() {
        if (chipGroup.checkedChipId != View.NO_ID) {
            val chip = chipGroup.findViewById<Chip>(chipGroup.checkedChipId)
            if (chip != null) {
                val hsv = chipGroup.parent as HorizontalScrollView
                hsv.scrollTo(chip.x.toInt(), 0)
            }
        }
    }

    /**
     * The list and the empty view are shown one at a time. The empty text is only rewritten when
     * the empty view becomes visible.
     */
    private fun updateEmptyState(isListEmpty: Boolean, dataType: String) {
        emptyView.setVisible(isListEmpty)
        rv.setVisible(!isListEmpty)

        if (isListEmpty) {
            setEmptyText(dataType)
        }
    }

    /**
     * The text layout matches copyTextInto, so the two should change together. A null field is
     * appended as the text null by StringBuilder.append and by string templates. For example, a
     * car with a VIN and a licence number but no card number gives the title, then the VIN label
     * and value, then the licence label and value.
     */
    private fun copyItemToClipboard(model: ListEntry) {
        val clipboard =
            (requireActivity().getSystemService(Context.CLIPBOARD_SERVICE)) as ClipboardManager
        val copyText = buildString {
            when (model) {
                is ListEntry.NumberEntry -> {
                    append("شماره همراه:")
                    appendLine()
                    append(model.item.number?.phone)
                    appendLine()
                    append(model.item.number?.title)
                }

                is ListEntry.CardEntry -> {
                    append(model.item.ownerName)
                    appendLine()
                    append("شماره کارت:")
                    appendLine()
                    append(model.item.cardNumber)
                }

                is ListEntry.BillEntry -> {
                    when (model.item.bill?.type) {
                        BillType.LANDLINE.type, BillType.MOBILE.type -> {
                            // Phone-based bill (landline or mobile)
                            append(model.item.title)
                            appendLine()
                            append("شماره تلفن:")
                            appendLine()
                            append(model.item.bill?.phoneNumber)
                        }

                        else -> {
                            // Any other bill type
                            append(model.item.title)
                            appendLine()

                            append("شناسه قبض:")
                            appendLine()
                            append(model.item.bill?.billId)
                        }
                    }
                }

                is ListEntry.CarEntry -> {
                    append(model.item.title)
                    appendLine()

                    model.item.car?.vinNumber?.let {
                        append("شماره VIN:")
                        appendLine()
                        append(it)
                        appendLine()
                    }

                    model.item.car?.carCardNumber?.let {
                        append("بارکد:")
                        appendLine()
                        append(it)
                        appendLine()
                    }

                    model.item.car?.licenseNumber?.let {
                        append("شماره گواهی نامه:")
                        appendLine()
                        append(it)
                    }
                }

                is ListEntry.PassengerEntry -> {
                    append("${model.item.passenger?.firstNameFa} ${model.item.passenger?.lastNameFa}")
                    appendLine()
                    append("${model.item.passenger?.firstNameEn} ${model.item.passenger?.lastNameEn}")
                    appendLine()
                    append("کد ملی:")
                    appendLine()
                    append(model.item.passenger?.nationalId)
                }

                is ListEntry.AddressEntry -> {
                    append("${model.item.address?.title}")
                    appendLine()
                    append("${model.item.address?.province?.nameFa} ${model.item.address?.city?.nameFa} ${model.item.address?.address}")
                }
            }
        }

        // The ClipData is plain text labelled data. A confirmation message follows once the clip
        // is set.
        clipboard.setPrimaryClip(ClipData.newPlainText("data", copyText))
        showMessage(R.string.copied_on_clipboard)
    }

    /**
     * Menu choices are matched by comparing the displayed label, so two items with the same text
     * would take the same branch. Edit opens AddCardActivity in edit mode with the card object at
     * page 1. Delete asks for confirmation using the card id.
     */
    private fun showDebitCardMenu(card: DebitCard) {
        requireContext().menuBottomSheet { item ->
            when (item) {
                requireContext().getString(R.string.edit) -> {
                    dismiss()
                    startActivity(Intent(activity, AddCardActivity::class.java).apply {
                        putExtra("owns_the_card", card.isOwnsTheCard)
                            .putExtra("param_object", card)
                            .putExtra("page", 1)
                            .setAction("action_edit")
                    })
                }

                requireContext().getString(R.string.delete) -> {
                    dismiss()
                    showConfirmDelete(
                        R.string.remove_card,
                        card.ownerName ?: "",
                        R.string.cardNumber,
                        card.id
                    )
                }
            }
        }.apply {
            // The order of addItem calls sets the order of the menu. Each label must equal the
            // string compared in the callback above, or its tap does nothing.
            addItem(
                requireContext().getString(R.string.edit),
                R.drawable.ic_sheet_detail_rename,
                2131099822,
                R.color.designColorTextSecondary
            )
            addItem(
                requireContext().getString(R.string.delete),
                R.drawable.ic_sheet_detail_delete,
                2131099812,
                2131099812
            )
        }.show()
    }

    /**
     * Only shows the spinner again. Nothing here sends a request.
     */
    override fun onRetry() {
        swipeRefreshLayout.isRefreshing = true
    }

    /**
     * The first item's label is the bill-title string formatted into sheet_detail_show_bill. The
     * callback compares against the same formatted text, so both expressions must stay identical.
     */
    private fun showBillOptions(@DrawableRes icon: Int, entry: ListEntry.BillEntry) {
        requireContext().menuBottomSheet { item ->
            when (item) {
                requireContext().getString(
                    R.string.sheet_detail_show_bill,
                    getString(InformationListResponse.getBillTitleRes(entry.item.bill?.type ?: ""))
                ) -> {
                    dismiss()
                    // Utility bills open BillUtilityActivity with page 2 for water, 1 for
                    // electricity, and 0 for either gas type. Phone bills open BillPhoneActivity
                    // with page 1 for landline and 0 for mobile. An unknown type starts nothing.
                    when (entry.item.bill?.type) {
                        BillType.WATER.type -> {
                            Intent(activity, BillUtilityActivity::class.java).apply {
                                putExtra("page", "2")
                                putExtra("bill_id", entry.item.bill?.billId)
                            }.also { startActivity(it) }
                        }

                        BillType.ELECTRICITY.type -> {
                            Intent(activity, BillUtilityActivity::class.java).apply {
                                putExtra("page", "1")
                                putExtra("bill_id", entry.item.bill?.billId)
                            }.also { startActivity(it) }
                        }

                        BillType.GASSUBSCRIPTIONCODE.type, BillType.GASBILLID.type ->   // gas
                        {
                            Intent(activity, BillUtilityActivity::class.java).apply {
                                putExtra("page", "0")
                                putExtra("bill_id", entry.item.bill?.billId)
                            }.also { startActivity(it) }
                        }

                        BillType.LANDLINE.type -> {   // landline
                            Intent(activity, BillPhoneActivity::class.java).apply {
                                putExtra("page", "1").putExtra("phone", entry.item.bill?.phoneNumber)
                            }.also { startActivity(it) }
                        }

                        BillType.MOBILE.type -> {   // mobile
                            Intent(activity, BillPhoneActivity::class.java).apply {
                                putExtra("page", "0").putExtra("phone", entry.item.bill?.phoneNumber)
                            }.also { startActivity(it) }
                        }
                    }
                }

                requireContext().getString(R.string.edit) -> {
                    dismiss()
                    when (entry.item.bill?.type) {
                        // Utility bills send their bill id under billId. Phone bills reuse the
                        // same billId key for their phone number.
                        BillType.WATER.type, BillType.ELECTRICITY.type, BillType.GASSUBSCRIPTIONCODE.type, BillType.GASBILLID.type -> {
                            startActivity(
                                intentFor<AddBillActivity>().putExtra("type", entry.item.bill?.type)
                                    .putExtra("status", "edit")
                                    .putExtra("billId", entry.item.bill?.billId)
                                    .putExtra("id", entry.item.id)
                                    .putExtra("billTitle", entry.item.title)
                            )
                        }

                        BillType.LANDLINE.type, BillType.MOBILE.type -> {   // landline or mobile
                            startActivity(
                                intentFor<AddBillActivity>().putExtra("type", entry.item.bill?.type)
                                    .putExtra("status", "edit")
                                    .putExtra("billId", entry.item.bill?.phoneNumber)
                                    .putExtra("id", entry.item.id)
                                    .putExtra("billTitle", entry.item.title)
                            )
                        }
                    }
                }

                requireContext().getString(R.string.delete) -> {
                    dismiss()
                    // A bill entry without an id gets no confirmation sheet.
                    entry.item.id?.let {
                        showConfirmDelete(
                            R.string.remove_bill,
                            entry.item.title ?: "",
                            2131952847,
                            it
                        )
                    }
                }
            }
        }.apply {
            addItem(
                requireContext().getString(
                    R.string.sheet_detail_show_bill,
                    getString(InformationListResponse.getBillTitleRes(entry.item.bill?.type ?: ""))
                ),
                icon,
                textColorRes = R.color.designColorTextSecondary
            )
            addItem(
                requireContext().getString(R.string.edit),
                R.drawable.ic_sheet_detail_rename,
                2131099822,
                R.color.designColorTextSecondary
            )
            addItem(
                requireContext().getString(R.string.delete),
                R.drawable.ic_sheet_detail_delete,
                textColorRes = 2131099812
            )
        }
            .show()
    }

    /**
     * Technical visit and accidents pass the VIN as data. Fines starts CarServicesActivity with no
     * extras. Edit goes to the vehicle card screen for vehicles and to AddBillActivity for
     * tickets, and any other car type does nothing.
     */
    private fun showCarOptions(entry: ListEntry.CarEntry) {
        requireContext().menuBottomSheet { item ->
            when (item) {
                requireContext().getString(R.string.technical_visit_of_car) -> {
                    dismiss()
                    startActivity(
                        Intent(
                            activity,
                            CarServicesActivity::class.java
                        ).putExtra("destination", "technicalVisit")
                            .putExtra("data", entry.item.car?.vinNumber)
                    )
                }

                requireContext().getString(R.string.car_accidents) -> {
                    dismiss()
                    startActivity(
                        Intent(
                            activity,
                            CarServicesActivity::class.java
                        ).putExtra("destination", "accidents")
                            .putExtra("data", entry.item.car?.vinNumber)
                    )
                }

                requireContext().getString(R.string.fines) -> {
                    dismiss()
                    startActivity(
                        Intent(
                            activity,
                            CarServicesActivity::class.java
                        )
                    )
                }

                requireContext().getString(R.string.edit) -> {
                    dismiss()
                    if (entry.item.car?.type == CarType.VEHICLE.type) {
                        startActivity(
                            Intent(
                                requireActivity(),
                                CarServicesActivity::class.java
                            ).putExtra(
                                "data",
                                VehicleCardModel(
                                    entry.item.id,
                                    entry.item.title,
                                    entry.item.car?.vinNumber,
                                    entry.item.car?.carCardNumber
                                )
                            ).putExtra(
                                "destination",
                                "vehicleCard"
                            )
                        )
                    } else if (entry.item.car?.type == CarType.TICKET.type) {
                        // For tickets, the car card number is sent under billId, together with the
                        // entry's title and id.
                        startActivity(
                            intentFor<AddBillActivity>().putExtra("type", entry.item.car?.type)
                                .putExtra("status", "edit")
                                .putExtra("billId", entry.item.car?.carCardNumber)
                                .putExtra("billTitle", entry.item.title)
                                .putExtra("id", entry.item.id)
                        )
                    }
                }

                requireContext().getString(R.string.delete) -> {
                    dismiss()
                    entry.item.id?.let {
                        showConfirmDelete(
                            R.string.remove_car,
                            entry.item.title ?: "",
                            2131953340,
                            it
                        )
                    }
                }
            }
        }.apply {
            addItem(
                requireContext().getString(R.string.technical_visit_of_car),
                R.drawable.ic_ahgahi,
                textColorRes = R.color.designColorTextSecondary
            )
            addItem(
                requireContext().getString(R.string.car_accidents),
                R.drawable.ic_fault_score,
                textColorRes = R.color.designColorTextSecondary
            )
            addItem(
                requireContext().getString(R.string.fines),
                R.drawable.ic_mid_management,
                textColorRes = R.color.designColorTextSecondary
            )
            addItem(
                requireContext().getString(R.string.edit), R.drawable.ic_sheet_detail_rename,
                2131099822, R.color.designColorTextSecondary
            )
            addItem(
                requireContext().getString(R.string.delete), R.drawable.ic_sheet_detail_delete,
                textColorRes = 2131099812
            )
        }
            .show()
    }

    /**
     * Any tap other than the vehicle-card item opens the licence-card route, so the callback only
     * tells the two items apart by the first label.
     */
    private fun showVehicleOptions() {
        requireContext().menuBottomSheet { item ->
            if (item == requireContext().getString(R.string.add_vehicle_card)) {
                startActivity(Intent(activity, CarServicesActivity::class.java).apply {
                    putExtra("destination", "vehicleCard")
                })
                dismiss()
            } else {
                startActivity(Intent(activity, CarServicesActivity::class.java).apply {
                    putExtra("destination", "licenceCard")
                })
                dismiss()
            }
        }.apply {
            addItem(
                requireContext().getString(R.string.add_vehicle_card),
                R.drawable.ic_car_licence,
                textColorRes = R.color.designColorTextSecondary
            )
            addItem(
                requireContext().getString(R.string.add_licence_card),
                R.drawable.ic_driver_licence,
                textColorRes = R.color.designColorTextSecondary
            )
        }.show()
    }

    /**
     * Shared by address and passenger entries. onEdit carries the kind-specific edit action.
     * Delete picks the confirmation text from the entry's class and falls back to an empty id when
     * the entry has none.
     */
    private fun showItemOptions(onEdit: () -> Unit, entry: ListEntry) {
        requireContext().menuBottomSheet { item ->
            when (item) {
                requireContext().getString(R.string.edit) -> {
                    dismiss()
                    onEdit()
                }

                requireContext().getString(R.string.delete) -> {
                    when (entry) {
                        is ListEntry.AddressEntry -> {
                            dismiss()
                            showConfirmDelete(
                                R.string.remove_address,
                                entry.item.address?.title ?: "",
                                2131951706,
                                entry.item.id ?: ""
                            )
                        }

                        is ListEntry.PassengerEntry -> {
                            dismiss()
                            showConfirmDelete(
                                R.string.remove_passenger,
                                entry.item.passenger?.firstNameFa ?: "",
                                2131952814,
                                entry.item.id ?: ""
                            )
                        }

                        else -> {}
                    }
                }
            }
        }.apply {
            addItem(
                requireContext().getString(R.string.edit),
                R.drawable.ic_sheet_detail_rename,
                2131099822,
                R.color.designColorTextSecondary
            )
            addItem(
                requireContext().getString(R.string.delete),
                R.drawable.ic_sheet_detail_delete,
                2131099812,
                2131099812
            )
        }
            .show()
    }

    /**
     * Used for driving-licence entries. The first item sends the licence number to the
     * negativesStore destination. Edit sends a LicenceCardModel built from the entry's id, licence
     * number and title.
     */
    private fun showScoreMenu(entry: ListEntry.CarEntry) {
        requireContext().menuBottomSheet { item ->
            when (item) {
                requireContext().getString(2131952715) -> {
                    dismiss()
                    startActivity(
                        Intent(
                            activity,
                            CarServicesActivity::class.java
                        ).putExtra("destination", "negativesStore")
                            .putExtra("data", entry.item.car?.licenseNumber)
                    )
                }

                requireContext().getString(R.string.edit) -> {
                    dismiss()
                    startActivity(
                        Intent(
                            requireActivity(),
                            CarServicesActivity::class.java
                        ).putExtra(
                            "data",
                            LicenceCardModel(
                                entry.item.id,
                                entry.item.car?.licenseNumber,
                                entry.item.title
                            )
                        ).putExtra(
                            "destination",
                            "licenceCard"
                        )
                    )
                }

                requireContext().getString(R.string.delete) -> {
                    dismiss()
                    entry.item.id?.let {
                        showConfirmDelete(
                            R.string.remove_driver_licence,
                            entry.item.title ?: "",
                            R.string.driver_licence,
                            it
                        )
                    }
                }
            }
        }.apply {
            addItem(
                requireContext().getString(2131952715), R.drawable.ic_driver_licence,
                textColorRes = R.color.designColorTextSecondary
            )
            addItem(
                requireContext().getString(R.string.edit), R.drawable.ic_sheet_detail_rename,
                2131099822, R.color.designColorTextSecondary
            )
            addItem(
                requireContext().getString(R.string.delete), R.drawable.ic_sheet_detail_delete,
                textColorRes = 2131099812
            )
        }
            .show()
    }

    /**
     * Charge and internet both open MobileNetAndChargeActivity with the phone number, on tab 0 and
     * tab 1 respectively. Edit stays inside the navigation graph and opens the item form
     * prefilled. Delete falls back to an empty id.
     */
    private fun showMobileOptions(numberItem: NumberItem) {
        requireActivity().menuBottomSheet { item ->
            when (item) {
                requireContext().getString(R.string.buy_charge) -> {
                    startActivity(
                        Intent(
                            activity,
                            MobileNetAndChargeActivity::class.java
                        ).putExtra("number", numberItem.number?.phone).putExtra("tab_position", 0)
                    )
                    dismiss()
                }

                requireContext().getString(R.string.buy_internet) -> {
                    startActivity(
                        Intent(
                            activity,
                            MobileNetAndChargeActivity::class.java
                        ).putExtra("number", numberItem.number?.phone).putExtra("tab_position", 1)
                    )
                    dismiss()
                }

                requireContext().getString(R.string.edit) -> {
                    dismiss()
                    findNavController().navigate(
                        InformationListDetailsFragmentDirections.actionToItemForm(
                            "edit",
                            numberItem.number?.phone,
                            numberItem.number?.title,
                            numberItem.id
                        )
                    )
                }

                requireContext().getString(R.string.delete) -> {
                    dismiss()
                    showConfirmDelete(
                        R.string.delete_phone_number_title,
                        numberItem.number?.title ?: "",
                        R.string.mobile_number,
                        numberItem.id ?: ""
                    )
                }
            }
        }.apply {
            addItem(
                requireContext().getString(R.string.buy_charge),
                2131231150,
                textColorRes = R.color.designColorTextSecondary
            )
            addItem(
                requireContext().getString(R.string.buy_internet),
                2131231152,
                textColorRes = R.color.designColorTextSecondary
            )
            addItem(
                requireContext().getString(R.string.edit), R.drawable.ic_sheet_detail_rename,
                2131099822, R.color.designColorTextSecondary
            )
            addItem(
                requireContext().getString(R.string.delete), R.drawable.ic_sheet_detail_delete,
                textColorRes = 2131099812
            )
        }.show()
    }

    /////*********** confirm bottom sheet
    private fun showConfirmDelete(title: Int, value: String, valueDescription: Int, name: String) {
        // The message formats remove_sentence with the resolved valueDescription string and the
        // item's value. name is the id later passed to deleteItem, not a display text.
        confirmBottomSheet.setContent(
            title = requireContext().getString(title),
            message = requireContext().getString(
                R.string.remove_sentence,
                requireContext().getString(valueDescription), value
            ),
            confirmMessage = getString(R.string.delete),
            declineMessage = getString(R.string.cancel_btn)
        )
        // The confirm callback deletes and then dismisses the sheet. The decline callback only
        // dismisses it.
        confirmBottomSheet.setCallbacks({
            deleteItem(name)
            confirmBottomSheet.dismiss()
        }) {
            confirmBottomSheet.dismiss()
        }
        confirmBottomSheet.show()
    }

    //////// ************** delete ***********
    private fun deleteItem(value: String) {
        // The delete route is chosen from the selected chip type, not from the entry's own class.
        // Cards go through deleteCardInfo and every other type through a Delete intent. This relies on
        // the sheet being opened from the list filtered by selectedType.
        if (selectedType == ItemType.CARD.type) {
            // Card deletions call the view model directly instead of going through intentFlow.
            lifecycleScope.launchWhenResumed {
                viewModel.deleteCardInfo(value)
            }
        } else {
            lifecycleScope.launchWhenResumed {
                viewModel.intentFlow.send(BillIntent.Delete(value))
            }
        }
    }

    /**
     * Sends Load through the intent channel. onResume, edit-state emissions and handled deletes
     * all call it.
     */
    private fun getData() {
        lifecycleScope.launchWhenResumed {
            viewModel.intentFlow.send(BillIntent.Load)
        }
    }

    // Restarts the collectors of the view model's streams, cancelling any previous ones
    fun refreshInfoData() {
        dataJob?.cancel()
        // collectLatest cancels work for an older list when a newer one arrives. For example, an
        // emission with two numbers and one card replaces dataItems, sets the number chip to 2 and
        // the card chip to 1, and redraws the current filter.
        dataJob = lifecycleScope.launchWhenResumed {
            viewModel.dataFlow.collectLatest { list ->
                dataItems.clear()
                dataItems.addAll(list)
                updateChipCounts()
                // While selectedType is null, the list is not drawn until a chip is checked.
                selectedType?.let { filterByType(it) }
            }
        }
        resultJob?.cancel()
        resultJob = lifecycleScope.launchWhenResumed {
            // Any emission of the edit state, whatever its value, triggers a full reload through
            // getData.
            viewModel.editStateFlow.collectLatest {
                // Collecting starts only when the fragment is resumed, and each later emission
                // sends a fresh Load.
                getData()
            }
        }
        eventJob?.cancel()
        eventJob = lifecycleScope.launchWhenResumed {
            viewModel.deleteStateFlow.collectLatest {
                // A handled delete is cleared, so that the next delete's true reaches here too; the
                // null asks for no data (onResume asks for the first).
                if (it == null) return@collectLatest
                getData()
                // Resets the delete state, so the collector receives the null and stops there.
                viewModel.refreshDeleteStateFlow()
            }
        }
    }

    //////***********setup add btn by item type value ******
    fun setupAddButton(dataType: String) {
        // The when returns the button label and, as a side effect, installs the click action for
        // that type. An unknown type gets an empty label and keeps whatever listener was set
        // before.
        btnAdd.text = when {
            dataType == ItemType.NUMBER.type -> {
                // Adding a number reuses the edit form inside this navigation graph, with mode
                // save and no prefilled phone, title or id.
                setAddButtonListener {
                    findNavController().navigate(
                        InformationListDetailsFragmentDirections.actionToItemForm(
                            "save",
                            null,
                            null,
                            null
                        )
                    )
                }
                getString(R.string.add_number)
            }

            dataType == ItemType.BILL.type -> {
                setAddButtonListener {
                    startActivity(Intent(activity, AddBillActivity::class.java).apply {
                        putExtra("status", "save")
                    })
                }
                getString(R.string.addBill)
            }

            dataType == ItemType.ADDRESS.type -> {
                setAddButtonListener {
                    startActivity(Intent(activity, AddressActivity::class.java))
                }
                getString(R.string.addAddress)
            }

            dataType == ItemType.PASSENGER.type -> {
                setAddButtonListener {
                    startActivity(Intent(activity, SelectInformationActivity::class.java).apply {
                        putExtra("section", "information").putExtra("action", "save")
                    })
                }
                getString(R.string.add_passenger)
            }

            // Cars have two kinds of card, so the button first asks which kind to add.
            dataType == ItemType.CAR.type -> {
                setAddButtonListener {
                    showVehicleOptions()
                }
                getString(R.string.addCar)
            }

            dataType == ItemType.CARD.type -> {
                setAddButtonListener {
                    startActivity(Intent(activity, AddCardActivity::class.java).apply {
                        putExtra("owns_the_card", true)
                    })
                }
                getString(R.string.add_card)
            }

            else -> ""
        }
    }

    //////////  ***********chip
    private fun checkChip(chip: Chip, type: String) {
        // When selectedType matches no chip tag, no chip starts checked.
        chip.isChecked = type == selectedType
    }

    ///////******** show item by selected chip
    fun filterByType(dataType: String) {
        // The button is shown up front; only a list of four or more addresses hides it.
        btnAdd.visible()
        // Each call rebuilds from dataItems. For example, with five addresses and two numbers
        // stored, address gives five rows and hides the button, while number gives two rows, shows
        // the button and labels it add_number. A type with no entries shows the empty view with
        // that type's text.
        items.clear()
        val filteredList = dataItems.filter { it.type == dataType }
        if (filteredList.isNotEmpty()) {
            filteredList.onEachIndexed { _, target ->
                items.add(InfoItem.DetailItem(target))
            }
            // Three addresses keep the add button and four hide it.
            if (filteredList[0] is ListEntry.AddressEntry) {
                if (filteredList.size >= 4) {
                    btnAdd.gone()
                } else {
                    btnAdd.visible()
                }
            }
        }
        // The adapter receives the shared items list, which the next call clears and refills.
        mAdapter.setItems(items)
        updateEmptyState(items.isEmpty(), dataType)
        // Runs last, so the button's label and action follow the type that was just shown.
        setupAddButton(dataType)
    }

    //////// **********set text to empty view by item  type
    private fun setEmptyText(dataType: String) {
        // An unknown type leaves the empty text blank.
        tvEmptyView.text = when (dataType) {
            ItemType.NUMBER.type -> getString(R.string.empty_mobile)
            ItemType.BILL.type -> getString(R.string.empty_bill)
            ItemType.ADDRESS.type -> getString(R.string.empty_address)
            ItemType.PASSENGER.type -> getString(R.string.empty_passenger)
            ItemType.CAR.type -> getString(R.string.empty_car)
            ItemType.CARD.type -> getString(R.string.empty_card)
            else -> ""
        }
    }

    ////////// *********** share text ***************
    private fun shareItemText(model: ListEntry) {
        // Create the text message with a string
        val sendIntent: Intent = Intent().apply {
            // The text comes from copyTextInto and is offered through a system chooser with a
            // fixed title.
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(
                Intent.EXTRA_TEXT,
                buildString { copyTextInto(model) })
        }
        val shareIntent = Intent.createChooser(sendIntent, "اشتراک گذاری")
        startActivity(shareIntent)
    }

    /**
     * A StringBuilder extension, so buildString's receiver collects the lines. The layout matches
     * copyItemToClipboard line for line, and a null field is appended as the text null.
     */
    private fun StringBuilder.copyTextInto(model: ListEntry) {
        when (model) {
            is ListEntry.NumberEntry -> {
                append("شماره همراه:")
                appendLine()
                append(model.item.number?.phone)
                appendLine()
                append(model.item.number?.title)
            }

            is ListEntry.CardEntry -> {
                append(model.item.ownerName)
                appendLine()
                append("شماره کارت:")
                appendLine()
                append(model.item.cardNumber)
            }

            is ListEntry.BillEntry -> {
                when (model.item.bill?.type) {
                    BillType.LANDLINE.type, BillType.MOBILE.type -> {
                        append(model.item.title)
                        appendLine()
                        append("شماره تلفن:")
                        appendLine()
                        append(model.item.bill?.phoneNumber)
                    }

                    else -> {
                        append(model.item.title)
                        appendLine()
                        append("شناسه قبض:")
                        appendLine()
                        append(model.item.bill?.billId)
                    }
                }
            }

            is ListEntry.CarEntry -> {
                append(model.item.title)
                appendLine()

                model.item.car?.vinNumber?.let {
                    append("شماره VIN:")
                    appendLine()
                    append(it)
                    appendLine()
                }

                model.item.car?.carCardNumber?.let {
                    append("بارکد:")
                    appendLine()
                    append(it)
                    appendLine()
                }

                model.item.car?.licenseNumber?.let {
                    append("شماره گواهی نامه:")
                    appendLine()
                    append(it)
                }
            }

            is ListEntry.PassengerEntry -> {
                append("${model.item.passenger?.firstNameFa} ${model.item.passenger?.lastNameFa}")
                appendLine()
                append("${model.item.passenger?.firstNameEn} ${model.item.passenger?.lastNameEn}")
                appendLine()
                append("کد ملی:")
                appendLine()
                append(model.item.passenger?.nationalId)
            }

            is ListEntry.AddressEntry -> {
                append("${model.item.address?.title}")
                appendLine()
                append("${model.item.address?.province?.nameFa} ${model.item.address?.city?.nameFa} ${model.item.address?.address}")
            }
        }
    }

    // Refreshes the item count shown on each chip from the current data
    private fun updateChipCounts() {
        // Each chip's count is the number of dataItems carrying its tag. For example, three bill
        // entries set the bill chip to 3. Children that are not CustomCartChipUi are skipped.
        val childCount = chipGroup.childCount
        for (i in 0..childCount) {
            if (chipGroup.getChildAt(i) is CustomCartChipUi) {
                val chip = chipGroup.getChildAt(i) as CustomCartChipUi
                when (chip.chipTag) {
                    ItemType.NUMBER.type ->
                        chip.updateCount(dataItems.filter { it.type == ItemType.NUMBER.type }.size)

                    ItemType.BILL.type ->
                        chip.updateCount(dataItems.filter { it.type == ItemType.BILL.type }.size)

                    ItemType.ADDRESS.type ->
                        chip.updateCount(dataItems.filter { it.type == ItemType.ADDRESS.type }.size)

                    ItemType.PASSENGER.type ->
                        chip.updateCount(dataItems.filter { it.type == ItemType.PASSENGER.type }.size)

                    ItemType.CAR.type ->
                        chip.updateCount(dataItems.filter { it.type == ItemType.CAR.type }.size)

                    ItemType.CARD.type ->
                        chip.updateCount(dataItems.filter { it.type == ItemType.CARD.type }.size)
                }
            }
        }
    }

    /**
     * Stops both the spinner started by onRetry and the one started by pull to refresh.
     */
    override fun hideLoading() {
        swipeRefreshLayout.isRefreshing = false
    }

    /**
     * Builds the whole tree in code: a toolbar, a horizontally scrolling chip row, and a
     * SwipeRefreshLayout that stacks the list over the empty view, with the add button pinned
     * below. Every lateinit view except the adapter and the confirm sheet is assigned here. The
     * layout direction is forced to RTL.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return requireContext().constraintLayout {
            layoutDirection = View.LAYOUT_DIRECTION_RTL
            setBackgroundColor(requireContext().colorOf(2131099778))
            rv = requireContext().recyclerView {
                // A vertical list. Its 16dp top padding with clipToPadding off lets rows scroll
                // through the padding.
                layoutManager = LinearLayoutManager(null, RecyclerView.VERTICAL, false)
                clipToPadding = false
                topPadding = dip(16)
            }
            swipeRefreshLayout = SwipeRefreshLayout(requireContext()).apply {
                setColorSchemeResources(2131099828, 2131099869, 2131099884)
            }
            chipGroup = ChipGroup(requireContext()).apply {
                // Single selection with selection required means a checked chip cannot be
                // unchecked by tapping it again. A tap on another chip moves the check and fires
                // the listener set in setUp.
                isSingleSelection = true
                isSingleLine = true
                isSelectionRequired = true
            }
            btnAdd = createButton(
                requireContext(), 2131951669, 2131099869, 0, 0.0f, 2131231066, null, 0,
                2131099860, 0, 4, 2131099870, null, 0, null
            )
            tvEmptyView = textView {
                typeface = requireContext().regular()
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                setTextColor(color(2131099794))
            }
            // Starts visible and is switched by updateEmptyState on the first filterByType.
            emptyView = verticalLayout {
                visible()
                gravity = Gravity.CENTER
                addView(
                    imageView { setImageResource(2131231241) },
                    LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                )
                addView(tvEmptyView, LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                    topMargin = dip(32)
                })
            }
            // The toolbar's back action pops this destination off the navigation back stack.
            mToolbar = createToolbar(requireContext(), 2131952684, null, {
                findNavController().popBackStack()
            })
            val content = verticalLayout {
                addView(mToolbar.root, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
                // This scroll view becomes chipGroup's parent, which scrollToCheckedChip casts to.
                horizontalScrollView {
                    clipToPadding = false
                    isHorizontalScrollBarEnabled = false
                    setPadding(dip(12), dip(8), dip(12), 0)
                    addView(chipGroup, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                        gravity = FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY
                    })
                }
                // The list and the empty view share one frame inside the refresh layout, so a pull
                // works whichever of them is visible.
                addView(swipeRefreshLayout.apply {
                    addView(frameLayout {
                        addView(rv, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                            gravity = FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY
                        })
                        addView(emptyView, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
                            gravity = FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY
                        })
                    }, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                        gravity = FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY
                    })
                }, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
            }
            // The content ends 16dp above the add button. The button sits 20dp above the bottom
            // with 32dp side margins.
            addView(content, lParams(MATCH_PARENT, MATCH_PARENT) {
                topOfParent()
                startOfParent()
                endOfParent()
                bottomToTopOf(btnAdd, dip(16))
            })
            addView(btnAdd, lParams(MATCH_PARENT, WRAP_CONTENT) {
                bottomOfParent(dip(20))
                horizontalMargin = dip(32)
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // Sends Load on every resume, which gives the first load and a reload after returning from
        // any add or edit screen.
        getData()
    }

    companion object
}
