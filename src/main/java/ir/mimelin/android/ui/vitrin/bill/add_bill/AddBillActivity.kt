/*
 * Shows a screen for adding a bill, or for editing or deleting a saved one, and builds its whole
 * view tree in code instead of from a layout file. onCreate reads the intent extras, builds the
 * views and then runs setUp. setUp fills the fields and attaches the click handlers. On submit,
 * the id is checked against the chosen type and a title is required. A "save" then sends a
 * BillRequest to the presenter, which answers through onSaveResult. An "edit" sends
 * BillIntent.Edit to the view model, and the trash action sends BillIntent.Delete after
 * confirmation; observeResult finishes the screen when either flow reports true. Order matters:
 * the extras must be read before createContentView, and the views must exist before setUp touches
 * them.
 */
package ir.mimelin.android.ui.vitrin.bill.add_bill

import android.app.Activity
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import bills.InsuranceServiceResult
import app.core.view.PaymentView
import app.core.base.ResultListener
import app.information.EditBillRequest
import app.information.InformationListResponse.ItemType
import ir.mimelin.android.R
import ir.mimelin.android.ui.base.view.BaseActivity
import ir.mimelin.android.ui.information.viewModel.MyInformationViewModel
import ir.mimelin.android.widget.CustomEditText
import ai.SheetItem
import addbill.BillPresenter
import addbill.BillView
import utils.BillValidator
import utils.dp
import utils.resStr
import ld.BillType
import operator.MobileOperator
import app.ui.sheet.Toolbar
import app.ui.sheet.createToolbarForActivity
import splitties.dimensions.dip
import splitties.resources.color
import splitties.views.dsl.constraintlayout.bottomOfParent
import splitties.views.dsl.constraintlayout.constraintLayout
import splitties.views.dsl.constraintlayout.endOfParent
import splitties.views.dsl.constraintlayout.lParams
import splitties.views.dsl.constraintlayout.matchConstraints
import splitties.views.dsl.constraintlayout.startOfParent
import splitties.views.dsl.constraintlayout.topOfParent
import splitties.views.dsl.constraintlayout.topToBottomOf
import splitties.views.dsl.core.matchParent
import splitties.views.dsl.core.wrapContent
import splitties.views.dsl.material.MaterialComponentsStyles
import app.bill.BillIntent
import app.bill.BillViewModel
import bottomsheet.BottomSheetFactory
import yh.CheckoutViewImpl
import bottomsheet.ConfirmBottomSheet
import bills.BillRequest

/**
 * Hilt fills the injected fields of an activity during super.onCreate, so mPresenter can be used
 * from the attach call onward.
 */
@AndroidEntryPoint
class AddBillActivity : BaseActivity(), BillView, ResultListener {

    /**
     * Takes save requests and reports back through this activity's BillView callbacks; it is
     * attached in onCreate and detached in onDestroy.
     */
    @Inject
    lateinit var mPresenter: BillPresenter<BillView>

    /**
     * Every view field is assigned in createContentView, and reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mScrollView: ScrollView
    private lateinit var llContainer: LinearLayout
    private lateinit var etBillId: CustomEditText
    private lateinit var etInputBillTitle: CustomEditText
    private lateinit var inputBillType: CustomEditText
    private lateinit var flInputBillType: FrameLayout
    private lateinit var btnSubmit: MaterialButton
    private lateinit var mToolbar: Toolbar

    /**
     * Holds the type's string value, which is compared with BillType.X.value; it comes from the
     * "type" extra, the shortcut extras in setUp or the type picker.
     */
    private var billType: String? = null
    private var billId: String? = null
    /**
     * Read only when refreshHints runs for the ticket type, where it pre-fills the id field.
     */
    private var barcode: String? = null
    /**
     * Set only by the mobile check in onSubmitClick, then copied into the save or edit request.
     */
    private var operatorType: String? = null
    private var billTitle: String? = null
    /**
     * "save" or "edit" picks the toolbar, the button text and the request that submit sends.
     */
    private var status: String? = null
    /**
     * The "id" extra, which names the stored record for edit and delete; the delete confirmation
     * does nothing while it is null.
     */
    private var billRecordId: String? = null

    /**
     * Created in onCreate before the views, because the edit toolbar's trash action uses it; its
     * callbacks are attached in setUp.
     */
    private lateinit var confirmBottomSheet: ConfirmBottomSheet

    /**
     * Takes Edit and Delete intents through intentFlow and reports results on editStateFlow and
     * deleteStateFlow.
     */
    private val viewModel: BillViewModel by viewModels<MyInformationViewModel>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        confirmBottomSheet = BottomSheetFactory.create(this)
        setLocale("fa")
        // Attached before any view exists, so the presenter is ready before a submit can reach
        // saveBill.
        mPresenter.attach(this)
        billType = intent.getStringExtra("type")
        billId = intent.getStringExtra("billId")
        barcode = intent.getStringExtra("barcode")
        billTitle = intent.getStringExtra("billTitle")
        status = intent.getStringExtra("status")
        billRecordId = intent.getStringExtra("id")

        // Must come before setUp, since setUp writes into the lateinit views built here.
        setContentView(createContentView())

        setUp()

    }

    override fun onDestroy() {
        // Paired with the attach in onCreate.
        mPresenter.detach()
        super.onDestroy()
    }

    /**
     * Puts the toolbar at the top, a scroll view below it holding the type, id and title fields,
     * and the submit button pinned to the bottom; it assigns every lateinit view field on the way.
     */
    private fun createContentView(): View {
        // An unknown non-null status leaves the toolbar uncreated
        status?.let {
            if (it == "edit") {
                // The trash action fills the confirm sheet with a message built from the current
                // title text, then shows it; the confirm handler attached in setUp does the
                // delete.
                mToolbar = createToolbarForActivity(R.string.edit_bill,
                    actionImageRes = R.drawable.ic_trash,
                    actionImageOnClickListener = {
                        confirmBottomSheet.setContent(
                            title = getString(R.string.remove_bill),
                            message = getString(R.string.delete_body, "قبض", etInputBillTitle.text),
                            confirmMessage = getString(R.string.delete),
                            declineMessage = getString(R.string.cancel_btn)
                        )

                        confirmBottomSheet.show()
                    })
            } else if (it == "save") {
                mToolbar = createToolbarForActivity(R.string.add_bill_title)
            }
        } ?: run {
            mToolbar = createToolbarForActivity(R.string.add_bill_title)
        }

        // Taken from the same dimension as the button height, so the corners round as far as the
        // height allows.
        val radius = resources.getDimension(R.dimen.default_btn_height).toInt()

        btnSubmit = MaterialComponentsStyles(this).button.unelevated {
            id = View.NO_ID
            includeFontPadding = false
            setTextColor(color(R.color.white))
            typeface = ResourcesCompat.getFont(context, R.font.iransans_medium)
            textSize = 14f
            setText(R.string.save)
            setRippleColorResource(R.color.colorPrimaryDark)
            cornerRadius = radius
            height = context.resources.getDimension(R.dimen.default_btn_height).toInt()
            // The first matching state wins: enabled gives colorPrimary, and the negated attribute
            // (not enabled) gives gray400.
            backgroundTintList = ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_enabled),
                    intArrayOf(-android.R.attr.state_enabled)
                ),
                intArrayOf(
                    ContextCompat.getColor(context, R.color.colorPrimary),
                    ContextCompat.getColor(context, R.color.gray400)
                )
            )
        }

        // The scroll view hangs below the toolbar, and the button is tied to the bottom with a
        // 20dip margin and 16dip side margins.
        return constraintLayout {
            addView(mToolbar.root, lParams(matchParent, wrapContent) {
                topOfParent()
                endOfParent()
                startOfParent()
            })

            val scrollView = ScrollView(this@AddBillActivity)

            llContainer = LinearLayout(scrollView.context).apply {
                orientation = LinearLayout.VERTICAL

                // TYPE_NULL keeps the keyboard from opening; this field only shows the chosen
                // type, and taps go to the overlay above it.
                inputBillType = CustomEditText(context).apply {

                    setTitle(resStr(R.string.load_bill_type))
                    setInputType(InputType.TYPE_NULL)
                    setLeftIcon(R.drawable.ic_chevron_left)
                    applyStyle()
                }

                // A FrameLayout stacks its children, so the overlay added second sits on top of
                // the type field and catches its taps.
                addView(FrameLayout(context).apply {
                    addView(inputBillType, FrameLayout.LayoutParams(matchParent, wrapContent))

                    // Overlay above the bill type field that receives the taps
                    flInputBillType = FrameLayout(context).apply {
                        // The overlay has no content, so this padding gives it a height that
                        // covers the field beneath.
                        setPadding(0, 32.dp, 0, 32.dp)
                    }

                    addView(flInputBillType, FrameLayout.LayoutParams(matchParent, wrapContent))
                }, LinearLayout.LayoutParams(matchParent, wrapContent).apply {
                    topMargin = 28.dp
                    rightMargin = 16.dp
                    leftMargin = 16.dp
                })

                // Gets no title here; refreshHints sets its title and hint for the current type,
                // and NEXT moves focus on to the title field.
                etBillId = CustomEditText(context).apply {
                    setImeOption(EditorInfo.IME_ACTION_NEXT)
                    setInputType(InputType.TYPE_CLASS_NUMBER)
                }
                addView(etBillId, LinearLayout.LayoutParams(matchParent, wrapContent).apply {
                    topMargin = 28.dp
                    rightMargin = 16.dp
                    leftMargin = 16.dp
                })



                // DONE closes input on the last field of the form.
                etInputBillTitle = CustomEditText(context).apply {
                    setTitle(resStr(R.string.saved_bill_id))
                    setImeOption(EditorInfo.IME_ACTION_DONE)
                    setInputType(InputType.TYPE_CLASS_TEXT)

                }
                addView(etInputBillTitle, LinearLayout.LayoutParams(matchParent, wrapContent).apply {
                    topMargin = 28.dp
                    rightMargin = 16.dp
                    leftMargin = 16.dp
                })

            }

            scrollView.addView(llContainer, ViewGroup.LayoutParams(matchParent, matchParent))
            // Kept in a field so the scroll helpers and the submit checks can scroll to a field
            // that failed.
            mScrollView = scrollView

            // matchConstraints stretches the width between the start and end constraints.
            addView(scrollView, lParams(matchConstraints, wrapContent) {
                topToBottomOf(mToolbar.root)
                endOfParent()
                startOfParent()
            })

            addView(btnSubmit, lParams(matchConstraints, wrapContent) {
                bottomOfParent(dip(20))
                endOfParent(dip(16))
                startOfParent(dip(16))
            })
        }
    }



    /**
     * The helpers take the activity as a parameter; a companion object can reach the outer class's
     * private members.
     */
    companion object {
        private fun scrollToEmptyBillId(activity: AddBillActivity) {
            // top is measured inside llContainer, which is the scroll content, so the field ends
            // up at the top of the visible area.
            activity.mScrollView.smoothScrollTo(0, activity.etBillId.top)
        }

        private fun scrollToInvalidBillId(activity: AddBillActivity) {
            activity.mScrollView.smoothScrollTo(0, activity.etBillId.top)
        }

        private fun scrollToInvalidOperator(activity: AddBillActivity) {
            activity.mScrollView.smoothScrollTo(0, activity.etBillId.top)
        }

        private fun scrollToInvalidLandline(activity: AddBillActivity) {
            activity.mScrollView.smoothScrollTo(0, activity.etBillId.top)
        }

        private fun scrollToEmptyTitle(activity: AddBillActivity) {
            activity.mScrollView.smoothScrollTo(0, activity.etInputBillTitle.top)
        }

        /**
         * RESULT_OK tells the launching screen, through its result callback, that the bill
         * changed.
         */
        private fun finishWithResult(activity: AddBillActivity) {
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }

        @JvmStatic
        private fun showBillTypePicker(activity: AddBillActivity, view: View) {
            // Offers six types. The ids 1, 2, 3 and 9 match the values setUp passes to
            // BillType.getTypeValue for water, electricity, gas and ticket.
            CheckoutViewImpl(activity)
                .add(SheetItem(0, icon = R.drawable.water_faucet, title = R.string.water, id = 1))
                .add(SheetItem(0, icon = R.drawable.ic_electricity, title = R.string.load_bill, id = 2))
                .add(SheetItem(0, icon = R.drawable.ic_gas_burner, title = R.string.gas, id = 3))
                .add(SheetItem(0, icon = R.drawable.ic_telephone, title = R.string.landline, id = 4))
                .add(SheetItem(0, icon = R.drawable.ic_mobile, title = R.string.mobile, id = 5))
                .add(SheetItem(0, icon = R.drawable.ic_airplane, title = R.string.ticket, id = 9))
                .setOnItemSelectedListener {
                    // Stores the chosen type, shows its title and icon, then refreshes the id
                    // field's labels to match it.
                    activity.billType = BillType.getTypeValue(it)
                    activity.inputBillType.setText(BillType.getTitle(activity.billType))
                    activity.billType?.let {
                        activity.inputBillType.setRightIcon(BillType.getIcon(it))
                    }
                    activity.refreshHints()
                }.show()
        }

        @JvmStatic
        private fun onSubmitClick(b: AddBillActivity, view: View) {
            // The checks run in order, and the first failure sets an error, scrolls to the field
            // and returns; for example, a mobile number in a valid format whose operator is
            // MOKHABERAT passes the format check but fails the operator check.
            b.hideKeyboard()

            // Compared with "", so text made only of spaces passes this check.
            if (b.etBillId.text == "") {
                b.etBillId.error = b.getString(R.string.entered_id_is_incorrect)

                // post delays the scroll until later in the message queue, after the keyboard hide
                // above has been handled.
                b.mScrollView.post { scrollToEmptyBillId(b) }

                return
            }

            // Mobile validation
            if (b.billType == BillType.MOBILE.value) {
                if (!BillValidator.isMobileValid(b.etBillId.text)) {
                    b.etBillId.setError(R.string.invalid_mobile_or_bill_id_error_message)
                    b.mScrollView.post { scrollToInvalidBillId(b) }
                    return
                }

                // A number with no matching operator gives null, and is refused as an empty one is.
                val operator = MobileOperator.fromPhoneNumber(b.etBillId.text)?.value
                if (operator.isNullOrEmpty() || operator == MobileOperator.MOKHABERAT.value) {
                    b.etBillId.setError(R.string.invalid_mobile_or_bill_id_error_message)
                    b.mScrollView.post { scrollToInvalidOperator(b) }
                    return
                }

                // Kept on the activity so the request builders below can read it.
                b.operatorType = operator
            }

            // Landline validation
            if (b.billType == BillType.LANDLINE.value) {
                if (!BillValidator.isLandlineValid(b.etBillId.text)) {
                    b.etBillId.setError(R.string.invalid_mobile_or_bill_id_error_message)
                    b.mScrollView.post { scrollToInvalidLandline(b) }
                    return
                }
            }

            // A title is required for every type.
            if (b.etInputBillTitle.text == "") {
                b.etInputBillTitle.setError(R.string.empty_bill_title_error_message)

                b.mScrollView.post { scrollToEmptyTitle(b) }

                return
            }

            // Request
            when (b.status) {
                "save" -> {
                    // The id goes into a different request field for each type; water, electricity
                    // and any other type fall to the default billId.
                    val bill = BillRequest().apply {
                        // Empty when no type was picked.
                        type = b.billType ?: ""

                        when {
                            b.billType == BillType.LANDLINE.value -> {
                                phoneNumber = b.etBillId.text
                            }
                            b.billType == BillType.MOBILE.value -> {
                                phoneNumber = b.etBillId.text
                                operator = b.operatorType ?: ""
                            }
                            b.billType == BillType.GAS.value -> {
                                gasId = b.etBillId.text
                            }
                            b.billType == BillType.MUNICIPALITY.value -> {
                                municipalityId = b.etBillId.text
                            }
                            b.billType == BillType.TICKET.value -> {
                                municipalityId = b.etBillId.text
                            }
                            else -> {
                                billId = b.etBillId.text
                            }
                        }

                        billTitle = b.etInputBillTitle.text
                    }

                    // The result comes back through onSaveResult.
                    b.mPresenter.saveBill(bill)
                }
                "edit" -> {
                    val info = EditBillRequest.Info()
                    // Built before info is filled; the apply below then sets the title, type and
                    // id on that same Info.
                    val billRequest = EditBillRequest(ItemType.BILL.type, b.billRecordId, info = info)

                    info.apply {
                        title = b.etInputBillTitle.text
                        billType = b.billType
                        // A municipality or ticket id goes as the id, as the save sends it.
                        when {
                            b.billType == BillType.LANDLINE.value -> phone = b.etBillId.text
                            b.billType == BillType.MOBILE.value -> {
                                phone = b.etBillId.text
                                operator = b.operatorType ?: ""
                            }
                            b.billType == BillType.GAS.value -> id = b.etBillId.text
                            b.billType == BillType.ELECTRICITY.value -> id = b.etBillId.text
                            b.billType == BillType.WATER.value -> id = b.etBillId.text
                            b.billType == BillType.MUNICIPALITY.value -> id = b.etBillId.text
                            b.billType == BillType.TICKET.value -> id = b.etBillId.text
                        }
                    }

                    // launchWhenResumed holds the send until the activity is resumed; the outcome
                    // arrives on editStateFlow in observeResult.
                    b.lifecycleScope.launchWhenResumed {
                        b.viewModel.intentFlow.send(BillIntent.Edit(billRequest))
                    }

                }
            }

        }
    }


    /**
     * A null or failed result is ignored. On success the screen finishes 1500 ms later, and the
     * toast stays visible until then.
     */
    override fun onSaveResult(state: InsuranceServiceResult?) {
        if (state == null) return
        if (state.isSuccess) {
            hideKeyboard()
            PaymentView.showSuccessToast(this, getString(R.string.bill_saved))
            llContainer.postDelayed({ finishWithResult(this) }, 1500)
        }
    }

    /**
     * Sets the id field's title and hint and the title field's hint for billType; any unmatched
     * type gets the same labels as water. It runs at the end of setUp and after each pick.
     */
    private fun refreshHints() {
        when (billType) {
            BillType.MOBILE.value -> {
                etBillId.setTitle(getString(R.string.phone_number))
                etBillId.setHint(getString(R.string.phone_number))
                etInputBillTitle.setHint(getString(R.string.mobile_hint))
            }
            BillType.LANDLINE.value -> {
                etBillId.setTitle(getString(R.string.telephone_number))
                etBillId.setHint(getString(R.string.landline_number_hint))
                etInputBillTitle.setHint(getString(R.string.landline_hint))
            }
            BillType.GAS.value -> {
                etBillId.setTitle(getString(R.string.subscription_id))
                etBillId.setHint(getString(R.string.gas_bill_id_hint))
                etInputBillTitle.setHint(getString(R.string.gas_hint))
            }
            BillType.ELECTRICITY.value -> {
                etBillId.setTitle(getString(R.string.bill_id_title))
                etBillId.setHint(getString(R.string.water_id_hint))
                etInputBillTitle.setHint(getString(R.string.electricity))
            }
            BillType.WATER.value -> {
                etBillId.setTitle(getString(R.string.bill_id_title))
                etBillId.setHint(getString(R.string.water_id_hint))
                etInputBillTitle.setHint(getString(R.string.water_hint))
            }
            BillType.TICKET.value -> {
                etBillId.setTitle(getString(R.string.car_card_number_behind))
                etBillId.setHint(getString(R.string.barcode_hint))
                etInputBillTitle.setHint(getString(R.string.airline))
                // For example, a barcode extra of "123" puts "123" in the id field each time
                // ticket is chosen, replacing any typed text.
                if (barcode != null && barcode != "") {
                    etBillId.setText(barcode.orEmpty())
                }
            }
            else -> {
                etBillId.setTitle(getString(R.string.bill_id_title))
                etBillId.setHint(getString(R.string.water_id_hint))
                etInputBillTitle.setHint(getString(R.string.water_hint))
            }
        }
    }

    /**
     * Used only from setUp, after createContentView has assigned the toolbar and button.
     */
    private fun setToolbarAndAction(title: String, action: String) {
        mToolbar.setTitle(title)
        btnSubmit.text = action
    }

    private fun setUp() {
        viewModel.attachView(this)
        // Each shortcut key present sets the id text and the type, replacing the "type" extra. If
        // several keys are present, the later checks win: ticket over water over electricity over
        // gas.
        if (intent.extras != null) {
            // The `!!` cannot fail here, because extras were checked non-null just above.
            if (intent.extras?.containsKey("gas")!!) {
                intent.getStringExtra("gas")?.let { id ->
                    etBillId.setText(id)
                }
                billType = BillType.getTypeValue(3)
                inputBillType.setText(BillType.getTitle(billType))
            }

            if (intent.extras?.containsKey("electricity")!!) {
                intent.getStringExtra("electricity")?.let { id ->
                    etBillId.setText(id)
                }
                billType = BillType.getTypeValue(2)
                inputBillType.setText(BillType.getTitle(billType))
            }

            if (intent.extras?.containsKey("water")!!) {
                intent.getStringExtra("water")?.let { id ->
                    etBillId.setText(id)
                }
                billType = BillType.getTypeValue(1)
                inputBillType.setText(BillType.getTitle(billType))
            }

            if (intent.extras?.containsKey("ticket")!!) {
                intent.getStringExtra("ticket")?.let { id ->
                    etBillId.setText(id)
                }
                billType = BillType.getTypeValue(9)
                inputBillType.setText(BillType.getTitle(billType))
            }
        }


        // Confirming sends the delete only while billRecordId is non-null; otherwise the sheet
        // stays open.
        confirmBottomSheet.setCallbacks(
            onConfirm = {
                billRecordId?.let {
                    lifecycleScope.launchWhenResumed {
                        viewModel.intentFlow.send(BillIntent.Delete(it))
                    }
                    confirmBottomSheet.dismiss()
                }
            },
            onDecline = {
                confirmBottomSheet.dismiss()
            }
        )

        // Empty strings are skipped, so they never clear text set by the shortcut extras.
        billId?.let {
            if (it != "") etBillId.setText(it)
        }

        // An empty type string shows neither a title nor the hint, because let returns Unit and
        // the run branch is skipped.
        billType?.let {
            if (it != "") {
                inputBillType.setText(BillType.getTitle(it))
                inputBillType.setRightIcon(BillType.getIcon(it))
            }
        } ?: run {
            inputBillType.setHint(getString(R.string.load_bill_type))
        }

        billTitle?.let {
            if (it != "") etInputBillTitle.setText(it)
        }

        // With a null status, the toolbar title and the "save" button text from createContentView
        // stay as they are.
        when (status) {
            "save" -> setToolbarAndAction(getString(R.string.add_bill_), getString(R.string.save))
            "edit" -> setToolbarAndAction(getString(R.string.edit_bill), getString(R.string.edit))
            null -> Unit
        }


        // The picker and submit handlers live in the companion and get this activity passed in.
        flInputBillType.setOnClickListener { showBillTypePicker(this, it) }

        btnSubmit.setOnClickListener { onSubmitClick(this, it) }

        // Runs after billType has settled from the extras, so the labels match the type shown.
        refreshHints()

        observeResult()
    }

    /**
     * Two collectors run while the activity is resumed; a true value on either flow finishes the
     * screen after 1500 ms, and false or null is ignored.
     */
    private fun observeResult() {
        lifecycleScope.launchWhenResumed {
            viewModel.editStateFlow.collectLatest {
                it?.let { success ->
                    if (success) llContainer.postDelayed({
                        finishWithResult(this@AddBillActivity)
                    }, 1500)
                }
            }
        }

        lifecycleScope.launchWhenResumed {
            viewModel.deleteStateFlow.collectLatest {
                it?.let { success ->
                    if (success) llContainer.postDelayed({
                        finishWithResult(this@AddBillActivity)
                    }, 1500)
                }
            }
        }
    }

}
