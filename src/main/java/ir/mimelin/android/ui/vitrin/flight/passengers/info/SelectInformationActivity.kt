/*
 * Hosts a passenger-details form in one of two modes, chosen by the "section" extra. In "flight"
 * mode it binds the intent's passenger and flight args, and on save it returns the edited
 * passenger with its list position as the activity result. In "information" mode it creates or
 * edits a stored passenger record by sending edit and delete intents to a view model, and it
 * closes itself 1500 ms after an edit or delete state turns true. Dates picked in the dialogs come
 * back through onDateSet, keyed by picker id, and are written into the form as year-month-day
 * text. Form edits flow through onPassengerChanged into the intent's passenger object.
 */
package ir.mimelin.android.ui.vitrin.flight.passengers.info

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.lifecycleScope
import app.bill.BillIntent
import app.bill.BillViewModel
import bottomsheet.BottomSheetFactory
import bottomsheet.ConfirmBottomSheet
import app.core.base.ResultListener
import dagger.hilt.android.AndroidEntryPoint
import datelistener.DatePickerListener
import datemodel.DateModel
import datepicker.DatePickerDialog
import flightmodel.PassengerModel
import app.information.EditBillRequest
import app.information.InformationListResponse
import ir.mimelin.android.R
import ir.mimelin.android.ui.information.viewModel.MyInformationViewModel
import ir.mimelin.android.ui.vitrin.flight.passengers.PassengersInformationFragment
import ir.mimelin.android.widget.HSButton
import ir.mimelin.android.widget.PassengerInformationView
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.flow.collectLatest
import layouthelper.LayoutHelper
import layouthelper.Title
import app.ui.sheet.Toolbar
import app.ui.sheet.createToolbar
import utils.Logger
import utils.dp
import viewid.ViewIdGenerator

@AndroidEntryPoint
class SelectInformationActivity : Hilt_SelectInformationActivity(), PassengerInformationView.OnPassengerInformationChangeListener, DatePickerListener, ResultListener {

    companion object

    /**
     * Each of these is read lazily from the intent extras on first access. A missing or mistyped
     * extra yields null, through the safe cast, rather than an exception.
     */
    private val passenger: PassengerModel? by lazy { intent?.getSerializableExtra("passenger") as? PassengerModel }
    private val info: PassengersInformationFragment.InfoArgs? by lazy { intent?.getSerializableExtra("info") as? PassengersInformationFragment.InfoArgs }
    private val section: String? by lazy { intent?.getStringExtra("section") }
    private val action: String? by lazy { intent?.getStringExtra("action") }

    /**
     * List index of the passenger being edited in flight mode. It is read in setupEditMode, stays
     * -1 when the extra is absent, and is echoed back in the save result.
     */
    private var position: Int = -1



    /**
     * Typed as BillViewModel but created as MyInformationViewModel, so the intent and state flows
     * used below belong to that instance.
     */
    private val viewModel: BillViewModel by viewModels<MyInformationViewModel>()
    /**
     * Stored record being edited, set only when the "passengerInfo" extra exists. Its id is passed
     * to both the edit and the delete requests.
     */
    private var passengerInfo: InformationListResponse.Passenger? = null
    private lateinit var mRootLayout: ConstraintLayout
    private lateinit var flToolbar: Toolbar
    private lateinit var sv: ScrollView
    private lateinit var linearLayout: LinearLayout
    private lateinit var passengerInfoView: PassengerInformationView
    private lateinit var btnSubmit: HSButton
    private lateinit var confirmBottomSheet: ConfirmBottomSheet

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The sheet must exist before initialSetUp, which registers its confirm and decline
        // callbacks.
        confirmBottomSheet = BottomSheetFactory.create(this)
        if (intent?.hasExtra("passengerInfo") == true) {
            passengerInfo = intent?.getSerializableExtra("passengerInfo") as InformationListResponse.Passenger
        }
        // Built before buildContentView, because that method adds this view into the scroll
        // content.
        passengerInfoView = PassengerInformationView(this).apply { setOnPassengerInformationChangeListener(this@SelectInformationActivity) }
        setLocale("fa")
        setContentView(buildContentView())
        // Runs last because both setup paths write to the toolbar, button and form that
        // buildContentView creates.
        initialSetUp()
    }

    /**
     * The ids match the pickers: 1 from showBirthDatePicker and 2 from showPassportExpDatePicker.
     * Any other id is ignored. The picked day, month and year go through DateTextFormatter, so
     * both fields get the same text format.
     */
    override fun onDateSet(id: Int, date: Calendar?, day: Int, month: Int, year: Int) {
        when (id) {
            1 -> {
                val persianCalendar = DateTextFormatter().apply { setDate(day, month, year) }
                passengerInfoView.setBirthDate(persianCalendar.formatDate())
            }
            2 -> {
                val persianCalendar = DateTextFormatter().apply { setDate(day, month, year) }
                passengerInfoView.setPassportExpDate(persianCalendar.formatDate())

            }
        }
    }

    /**
     * Zero-pads month and day to two digits but leaves the year as is; year 2001, month 3, day 7
     * gives "2001-03-07". Locale.US keeps %d output in ASCII digits whatever the default locale
     * is.
     */
    inner class DateTextFormatter : DateModel() {
        fun formatDate(): String {
            return String.format(Locale.US, "%d-%s-%s", year, if (month < 10) "0" + (month) else (month).toString(), if (day < 10) "0" + (day) else (day).toString())
        }
    }

    /**
     * Copies the form's values field by field into the intent's passenger, so the object
     * onSaveClick returns carries the edits. Without a "passenger" extra nothing is stored.
     * flightId is not copied here; onSaveClick sets it.
     */
    override fun onPassengerChanged(passenger: PassengerModel) {
        this.passenger?.let {

            it.firstNameEn = passenger.firstNameEn
            it.lastNameEn = passenger.lastNameEn
            it.firstNameFa = passenger.firstNameFa
            it.lastNameFa = passenger.lastNameFa
            it.title = passenger.title
            it.birthday = passenger.birthday
            it.nationalId = passenger.nationalId
            it.passportNumber = passenger.passportNumber
            it.passportExpiry = passenger.passportExpiry
            it.nationality = passenger.nationality
        }
    }

    override fun showBirthDatePicker() {
        // The selectable birth dates span the 100 years ending at today's month and day.
        val minDate = Calendar.getInstance()
        val maxDate = Calendar.getInstance()
        // the latest selectable birth date is the current date
        maxDate[Calendar.YEAR] = maxDate[Calendar.YEAR]
        minDate.set(minDate[Calendar.YEAR] - 100, minDate[Calendar.MONTH], minDate[Calendar.DAY_OF_MONTH])
        DatePickerDialog.Builder().setId(1).setMaxDate(maxDate).setMinDate(minDate).setCancelable(true).setShowYears(true).setTouchOutside(true).setListener(this).show(supportFragmentManager, "")
    }

    override fun showPassportExpDatePicker() {
        // Passport expiry runs from 50 years before today to 100 years after, so dates already
        // past can still be picked.
        val maxDate = Calendar.getInstance()
        maxDate[Calendar.YEAR] = maxDate[Calendar.YEAR] + 100
        val minDate = Calendar.getInstance()
        minDate.set(minDate[Calendar.YEAR] - 50, minDate[Calendar.MONTH], minDate[Calendar.DAY_OF_MONTH])
        DatePickerDialog.Builder()
                .setId(2)
                .setMaxDate(maxDate)
                .setMinDate(minDate)
                .setCancelable(true)
                .setShowYears(true)
                .setTouchOutside(true)
                .setListener(this)
                .show(supportFragmentManager, "")
    }


    /**
     * Runs only when the form reports valid for submit. It fills names, national id and birthday
     * from the form's current passenger, maps the title to a gender string, and sends an edit for
     * the stored record's id.
     */
    private fun onSubmitClick(v: View) {
        if (passengerInfoView.isValidForSubmit()) {
            val passengerInfo = EditBillRequest.PassengerInfo()
            val editRequest = EditBillRequest(
                InformationListResponse.ItemType.PASSENGER.type,
                this.passengerInfo?.id,
                passenger = passengerInfo
            )
            passengerInfo.firstNameFa = passengerInfoView.mPassenger?.firstNameFa
            passengerInfo.lastNameFa = passengerInfoView.mPassenger?.lastNameFa
            passengerInfo.firstNameEn = passengerInfoView.mPassenger?.firstNameEn
            passengerInfo.lastNameEn = passengerInfoView.mPassenger?.lastNameEn
            // Both the short and the complete form of each title map to a gender. Any other title,
            // including null, becomes an empty string.
            passengerInfo.gender = when (val title = passengerInfoView.mPassenger?.title) {
                Title.MS.value, Title.MS.completeValue -> "female"
                Title.MR.value, Title.MR.completeValue -> "male"
                else -> ""
            }
            passengerInfo.nationalId = passengerInfoView.mPassenger?.nationalId
            passengerInfo.birthday = passengerInfoView.mPassenger?.birthday
            // The send is suspended until the activity is resumed. observeResult watches for the
            // outcome.
            lifecycleScope.launchWhenResumed {
                viewModel.intentFlow.send(BillIntent.Edit(editRequest))
            }
        }
    }

    /**
     * Flight-mode save, run only after validation. It stamps the flight id from the info args onto
     * the passenger, using an empty string when the args are absent. It then returns the passenger
     * and position as RESULT_OK extras under "passenger" and "position" and closes the activity.
     */
    private fun onSaveClick(v: View) {
        if (passengerInfoView.isValidForSave()) {
            passenger?.let { it.flightId = info?.flightId ?: "" }
            val bundle = Bundle().apply {
                putSerializable("passenger", passenger!!)
                putInt("position", position)
            }
            Logger.log("ir.mimelin.android.ui.base.view.BaseActivity , passenger = $passenger")
            Logger.log("ir.mimelin.android.ui.base.view.BaseActivity , position = $position")
            setResult(RESULT_OK, Intent().apply { putExtras(bundle) })
            finish()
        }
    }

    /**
     * Converts a stored record into the form's model. The record's gender string goes into title
     * unchanged, and only when it is non-null. Passport fields are left unset.
     */
    private fun fillPassengerData(data: InformationListResponse.Passenger) {
        val passenger = PassengerModel().apply {
            data.gender?.let {
                title = it
            }
            this.firstNameFa = data.firstNameFa
            this.lastNameFa = data.lastNameFa
            this.firstNameEn = data.firstNameEn
            this.lastNameEn = data.lastNameEn
            this.nationalId = data.nationalId
            this.birthday = data.birthday
        }
        passengerInfoView.setPassengerData(passenger)
    }

    private fun initialSetUp() {
        // Confirming sends a Delete intent only when the stored record has an id. The sheet is
        // dismissed in either case.
        confirmBottomSheet.setCallbacks(onConfirm = {
            passengerInfo?.id?.let {
                lifecycleScope.launchWhenResumed {
                    viewModel.intentFlow.send(BillIntent.Delete(it))
                }
            }
            confirmBottomSheet.dismiss()
        }, onDecline = {
            confirmBottomSheet.dismiss()
        })
        // A missing or unrecognised section leaves the button without a click handler and the view
        // model unattached.
        when (section ?: "") {
            "flight" -> {
                setupEditMode()
            }
            "information" -> {
                informationSetUp()
            }

        }
    }

    /**
     * Attaches the view model and clears the form, then sets the toolbar title and button text by
     * action. "save" keeps the form empty, while "edit" adds a delete icon and pre-fills the form
     * from the stored record. Any other action keeps the defaults from buildContentView. Observers
     * and the submit handler are installed whatever the action.
     */
    private fun informationSetUp() {
        viewModel.attachView(this)
        passengerInfoView.resetState()
        when (action ?: "") {
            "save" -> {
                flToolbar.setTitle(getString(R.string.save_passenger_information))
                btnSubmit.text = getString(R.string.save)

            }
            "edit" -> {
                flToolbar.apply {
                    setTitle(getString(R.string.edit_passenger_information))
                    btnSubmit.text = getString(R.string.submit)
                    setActionIcon(R.drawable.ic_trash) {
                        confirmBottomSheet.setContent(
                                getString(R.string.delete_passenger_info),
                                getString(R.string.delete_sub_title, "مسافر", passengerInfoView.etNameFa.text),
                                getString(R.string.delete),
                                getString(R.string.cancel_btn)
                        )
                        confirmBottomSheet.show()
                    }
                }
                passengerInfo?.let { fillPassengerData(it) }
            }
        }
        observeResult()
        btnSubmit.setOnClickListener { onSubmitClick(it) }
    }

    /**
     * Closes at once when either the info args or the passenger is missing, before any binding.
     * The button is wired to onSaveClick here rather than to submit.
     */
    private fun setupEditMode() {
        position = intent.getIntExtra("position", -1)
        val info = info
        val passenger = passenger

        if (info == null || passenger == null) {
            finish()
            return
        }

        passengerInfoView.bindFlight(info.flight!!, info.title)
        passengerInfoView.setPassengerData(passenger)
        btnSubmit.setOnClickListener { onSaveClick(it) }
    }


    // ---------------------------------------- Observers
    private fun observeResult() {
        // Each state flow gets its own coroutine, paused while the activity is not resumed. A true
        // value posts finish on the root layout 1500 ms later, and any other value does nothing.
        lifecycleScope.launchWhenResumed {
            viewModel.editStateFlow.collectLatest {
                if (it == true) mRootLayout.postDelayed({ finish() }, 1500)
            }
        }
        lifecycleScope.launchWhenResumed {
            viewModel.deleteStateFlow.collectLatest {
                if (it == true) mRootLayout.postDelayed({ finish() }, 1500)
            }
        }
    }


    // ---------------------------------------- UI methods

    private fun buildContentView(): View {
        // Created first so the scroll content can add it below the form.
        btnSubmit = HSButton(this, R.attr.button, R.string.save).apply {
            id = ViewIdGenerator.generate()
            setTextColor(Color.WHITE)

        }

        val contentLayout = ConstraintLayout(this)
        // The root needs an id because the constraint sets below reference it.
        contentLayout.id = View.generateViewId() // = root layout id

        // toolbar
        flToolbar = createToolbar(this, R.string.new_passenqger_information).apply { root.id = ViewIdGenerator.generate() }
        contentLayout.addView(flToolbar.root, ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT))

        // content layout
        sv = ScrollView(contentLayout.context).apply {
            isVerticalScrollBarEnabled = false
            id = View.generateViewId()
            linearLayout = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                // The form sits above the button in a vertical stack. Only this stack scrolls,
                // while the toolbar stays outside it.
                addView(passengerInfoView, LayoutHelper.linearParams(LayoutHelper.matchParent, LayoutHelper.wrapContent).apply {
                    topMargin = 16.dp
                })

                addView(btnSubmit, LayoutHelper.linearParams(LayoutHelper.matchParent, 48).apply {
                    topMargin = 32.dp
                    leftMargin = 16.dp
                    rightMargin = 16.dp
                    bottomMargin = 24.dp
                })
            }
            addView(linearLayout, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        }
        // The actual height comes from the top and bottom connections set below.
        contentLayout.addView(sv, ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT))
        this.mRootLayout = contentLayout

        // set constraints
        ConstraintSet().apply {
            clone(mRootLayout)
            connect(flToolbar.root.id, ConstraintSet.LEFT, mRootLayout.id, ConstraintSet.LEFT, 0)
            connect(flToolbar.root.id, ConstraintSet.RIGHT, mRootLayout.id, ConstraintSet.RIGHT, 0)
            connect(flToolbar.root.id, ConstraintSet.TOP, mRootLayout.id, ConstraintSet.TOP, 0)
            applyTo(mRootLayout)
        }
        // Binds the scroll view between the toolbar's bottom and the root's bottom, which gives it
        // the height left below the toolbar.
        ConstraintSet().apply {
            clone(mRootLayout)
            connect(sv.id, ConstraintSet.LEFT, mRootLayout.id, ConstraintSet.LEFT, 0)
            connect(sv.id, ConstraintSet.TOP, flToolbar.root.id, ConstraintSet.BOTTOM, 0)
            connect(sv.id, ConstraintSet.RIGHT, mRootLayout.id, ConstraintSet.RIGHT, 0)
            connect(sv.id, ConstraintSet.BOTTOM, mRootLayout.id, ConstraintSet.BOTTOM, 0)
            applyTo(mRootLayout)
        }
        return this.mRootLayout
    }

}
