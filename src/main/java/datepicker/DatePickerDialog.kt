/*
 * Shows a PersianDatePicker configured by a Builder. Builder.show creates the fragment, hands it
 * that same Builder and shows it; onCreateDialog then reads the bounds and flags from the Builder.
 * When a date is picked, the listener gets the PersianDate's day, month and year, plus a Calendar
 * set to the same millisecond time.
 */
package datepicker

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import calendar.PersianDate
import datelistener.DatePickerListener
import picker.PersianDatePicker
import java.util.Calendar

/** Picks a Persian date between a min and a max date; the listener gets it with the builder's id. */
class DatePickerDialog : DialogFragment() {

    /**
     * A default Builder that Builder.show replaces before the dialog is shown; its defaults apply
     * to any instance made another way.
     */
    private var builder = Builder()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // No min date means time zero; no max date means the current time, taken when the dialog
        // is created.
        val min = PersianDate(builder.minDate?.timeInMillis ?: 0L)
        val max = PersianDate(builder.maxDate?.timeInMillis ?: System.currentTimeMillis())
        val today = PersianDate()
        // The range check is inclusive on getTime values. If today lies within it, the picker
        // opens on today; otherwise it opens on max, e.g. a max date set to last month opens on
        // that date.
        val initial = if (today.getTime() in min.getTime()..max.getTime()) today else max
        isCancelable = builder.cancelable
        return PersianDatePicker.create(requireContext(), "", min, max, initial, builder.showYears, true) { date ->
            date ?: return@create
            val calendar = Calendar.getInstance().apply { timeInMillis = date.getTime() }
            builder.listener?.onDateSet(builder.id, calendar, date.getDay(), date.getMonth(), date.getYear())
        }.apply { setCanceledOnTouchOutside(builder.touchOutside) }
    }

    class Builder {
        internal var id = 0
        internal var minDate: Calendar? = null
        internal var maxDate: Calendar? = null
        internal var cancelable = true
        internal var showYears = true
        internal var touchOutside = true
        internal var listener: DatePickerListener? = null

        fun setId(id: Int) = apply { this.id = id }
        fun setMinDate(date: Calendar) = apply { minDate = date }
        fun setMaxDate(date: Calendar) = apply { maxDate = date }
        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }
        fun setShowYears(showYears: Boolean) = apply { this.showYears = showYears }
        fun setTouchOutside(touchOutside: Boolean) = apply { this.touchOutside = touchOutside }
        fun setListener(listener: DatePickerListener) = apply { this.listener = listener }

        /**
         * The fragment keeps this Builder itself, not a copy, and the callback reads listener and
         * id only when a date is picked, so setting them on the Builder after show still changes
         * who is told and with which id.
         */
        fun show(fragmentManager: FragmentManager, tag: String) =
            DatePickerDialog().also { it.builder = this }.show(fragmentManager, tag)
    }
}
