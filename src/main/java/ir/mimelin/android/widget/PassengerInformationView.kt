/*
 * Builds the form in code as a vertical list of edit texts, a title radio group and two labels
 * that are tapped to pick a date. The edit texts and the radio group write through change into the
 * PassengerModel held in mPassenger. A tap on a date label asks the listener to show a picker, and
 * the host returns the picked date through setBirthDate or setPassportExpDate. setPassengerData
 * fills the views while filling drops those writes, and the isValid methods mark every failing
 * view with an error.
 */
package ir.mimelin.android.widget

import android.content.Context
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.widget.doAfterTextChanged
import flight.FlightInfo
import flightmodel.PassengerModel
import ir.mimelin.android.R
import layouthelper.Title
import utils.dp

/**
 * The passenger form: names in Persian and English, title, national id and birth date; for a
 * flight also the passport. Every change is copied into mPassenger and reported to the listener.
 */
class PassengerInformationView(context: Context) : LinearLayout(context) {

    interface OnPassengerInformationChangeListener {
        fun onPassengerChanged(passenger: PassengerModel)
        fun showBirthDatePicker()
        fun showPassportExpDatePicker()
    }

    /**
     * Public and nullable; if it is set to null, change creates an empty model before the next
     * write.
     */
    var mPassenger: PassengerModel? = PassengerModel()
    private var listener: OnPassengerInformationChangeListener? = null
    /**
     * True only while setPassengerData fills the views.
     */
    private var filling = false

    private val tvFlight = TextView(context).apply { visibility = View.GONE }
    /**
     * Each lambda runs with the PassengerModel as receiver and writes one property from the
     * field's text.
     */
    val etNameFa = field(R.string.first_name_fa) { firstNameFa = it }
    private val etLastNameFa = field(R.string.last_name_fa) { lastNameFa = it }
    private val etNameEn = field(R.string.first_name_en) { firstNameEn = it }
    private val etLastNameEn = field(R.string.last_name_en) { lastNameEn = it }
    /**
     * Generated ids let the radio group report which button is checked and let its listener
     * compare with rbMs.id.
     */
    private val rbMr = RadioButton(context).apply { id = View.generateViewId(); setText(R.string.title_mr) }
    private val rbMs = RadioButton(context).apply { id = View.generateViewId(); setText(R.string.title_ms) }
    private val titleGroup = RadioGroup(context).apply { orientation = HORIZONTAL; addView(rbMr); addView(rbMs) }
    /**
     * Digits only; the 10-digit length is checked at validation, not while typing.
     */
    private val etNationalId = field(R.string.national_id, InputType.TYPE_CLASS_NUMBER) { nationalId = it }
    private val tvBirthDate = picker(R.string.birth_date) { listener?.showBirthDatePicker() }
    private val etPassportNumber = field(R.string.passport_number) { passportNumber = it }
    private val tvPassportExp = picker(R.string.passport_expiry) { listener?.showPassportExpDatePicker() }

    init {
        orientation = VERTICAL
        setPadding(16.dp, 0, 16.dp, 0)
        // Any checked id other than rbMs's writes MR, but the -1 that clearCheck reports comes
        // only from setPassengerData, where filling drops it.
        titleGroup.setOnCheckedChangeListener { _, checked ->
            change { title = if (checked == rbMs.id) Title.MS.value else Title.MR.value }
        }
        listOf(tvFlight, etNameFa, etLastNameFa, etNameEn, etLastNameEn, titleGroup, etNationalId, tvBirthDate,
            etPassportNumber, tvPassportExp).forEach { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply { topMargin = 8.dp }) }
        // Passport views stay hidden until bindFlight shows them.
        setPassportVisible(false)
    }

    fun setOnPassengerInformationChangeListener(listener: OnPassengerInformationChangeListener) {
        this.listener = listener
    }

    fun setBirthDate(date: String) {
        tvBirthDate.text = date
        // Clears the error that validation may have set on this label.
        tvBirthDate.error = null
        // Stores the same string that is shown.
        change { birthday = date }
    }

    fun setPassportExpDate(date: String) {
        tvPassportExp.text = date
        tvPassportExp.error = null
        change { passportExpiry = date }
    }

    /** An empty form for a new passenger. */
    fun resetState() {
        setPassengerData(PassengerModel())
    }

    fun setPassengerData(passenger: PassengerModel) {
        // Keeps the caller's instance, so later edits change that object in place.
        mPassenger = passenger
        // setText fires doAfterTextChanged, and checking a radio fires the group listener; without
        // the flag, a title stored as completeValue would be rewritten as value when its radio is
        // checked.
        filling = true
        etNameFa.setText(passenger.firstNameFa)
        etLastNameFa.setText(passenger.lastNameFa)
        etNameEn.setText(passenger.firstNameEn)
        etLastNameEn.setText(passenger.lastNameEn)
        etNationalId.setText(passenger.nationalId)
        etPassportNumber.setText(passenger.passportNumber)
        tvBirthDate.text = passenger.birthday
        tvPassportExp.text = passenger.passportExpiry
        // Accepts both the short and the complete form; any other title leaves no radio checked.
        when (passenger.title) {
            Title.MS.value, Title.MS.completeValue -> rbMs.isChecked = true
            Title.MR.value, Title.MR.completeValue -> rbMr.isChecked = true
            else -> titleGroup.clearCheck()
        }
        filling = false
    }

    /** The form fills a passenger of this flight: its route is shown and the passport asked. */
    fun bindFlight(flight: FlightInfo, title: String?) {
        // Title "Outbound" with departure "A" and destination "B" gives "Outbound\nA - B"; a null
        // title gives just "A - B".
        tvFlight.text = listOfNotNull(title, listOfNotNull(flight.departure, flight.destination).joinToString(" - "))
            .joinToString("\n")
        tvFlight.visibility = View.VISIBLE
        // Only a flight shows the passport fields, and bindFlight does not hide them again.
        setPassportVisible(true)
    }

    /** What My Information keeps: both names, title, a 10-digit national id and the birth date. */
    fun isValidForSubmit(): Boolean = checkNames() and check(etNationalId, mPassenger?.nationalId?.length == 10, R.string.national_id_invalid)

    /** What a booking needs: both names, title, birth date, and a national id or a passport. */
    fun isValidForSave(): Boolean {
        val p = mPassenger
        // Both the passport number and its expiry must be non-empty to count.
        val byPassport = !p?.passportNumber.isNullOrEmpty() && !p?.passportExpiry.isNullOrEmpty()
        // checkNames always runs in full; when passport data is present, the national id is not
        // checked and its view's error is not touched.
        return checkNames() and (byPassport || check(etNationalId, p?.nationalId?.length == 10, R.string.national_id_invalid))
    }

    /**
     * The infix and does not short-circuit, so every check runs and every failing view shows its
     * error at once instead of only the first.
     */
    private fun checkNames(): Boolean {
        val p = mPassenger
        return check(etNameFa, !p?.firstNameFa.isNullOrBlank(), R.string.field_required) and
            check(etLastNameFa, !p?.lastNameFa.isNullOrBlank(), R.string.field_required) and
            check(etNameEn, !p?.firstNameEn.isNullOrBlank(), R.string.field_required) and
            check(etLastNameEn, !p?.lastNameEn.isNullOrBlank(), R.string.field_required) and
            // The title has no text view of its own, so its error is shown on rbMs.
            check(rbMs, !p?.title.isNullOrEmpty(), R.string.field_required) and
            check(tvBirthDate, !p?.birthday.isNullOrEmpty(), R.string.field_required)
    }

    /**
     * Sets or clears the view's error to match valid, and returns valid unchanged so the checks
     * can be combined.
     */
    private fun check(view: TextView, valid: Boolean, @StringRes error: Int): Boolean {
        view.error = if (valid) null else context.getString(error)
        return valid
    }

    private fun setPassportVisible(visible: Boolean) {
        val v = if (visible) View.VISIBLE else View.GONE
        etPassportNumber.visibility = v
        tvPassportExp.visibility = v
    }

    private fun change(update: PassengerModel.() -> Unit) {
        // Writes made while setPassengerData fills the views are dropped.
        if (filling) return
        val passenger = mPassenger ?: PassengerModel().also { mPassenger = it }
        passenger.update()
        // The listener receives the same mutable instance every time, not a copy.
        listener?.onPassengerChanged(passenger)
    }

    private fun field(@StringRes hint: Int, type: Int = InputType.TYPE_CLASS_TEXT, set: PassengerModel.(String) -> Unit) =
        EditText(context).apply {
            setHint(hint)
            inputType = type
            // Every change, typed or set from code, writes the whole current text through the
            // given setter.
            doAfterTextChanged { text -> change { set(text.toString()) } }
        }

    private fun picker(@StringRes hint: Int, onClick: () -> Unit) = TextView(context).apply {
        setHint(hint)
        setPadding(0, 12.dp, 0, 12.dp)
        // The label takes no typing; a tap only runs the callback, and the date comes back through
        // a setter.
        setOnClickListener { onClick() }
    }
}
