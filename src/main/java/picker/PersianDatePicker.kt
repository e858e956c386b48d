/*
 * Builds a dialog of NumberPicker columns whose ranges narrow together, so only dates between two
 * bounds are offered, and hands the picked date to a callback; show derives the bounds and opens
 * it.
 */
package picker

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.NumberPicker
import calendar.PersianDate

/** A dialog that picks a Persian date: year, month and (unless monthOnly) day columns. */
object PersianDatePicker {

    fun show(
        context: Context,
        title: String,
        maxYear: Int,
        minYear: Int,
        initialYear: Int,
        initialMonth: Int,
        initialDay: Int,
        monthOnly: Boolean,
        disableFuture: Boolean,
        dateSelectedListener: (PersianDate?) -> Unit
    ) {
        // disableFuture swaps the upper bound, the last day of maxYear, for the no-argument
        // PersianDate(); years always show and monthOnly only hides days.
        val max = if (disableFuture) PersianDate() else PersianDate(maxYear, 12, PersianDate.monthLength(maxYear, 12))
        create(context, title, PersianDate(minYear, 1, 1), max, PersianDate(initialYear, initialMonth, initialDay),
            true, !monthOnly, dateSelectedListener).show()
    }

    /** The dialog between min and max (their days included); OK hands the picked date on. */
    fun create(
        context: Context,
        title: String,
        min: PersianDate,
        max: PersianDate,
        initial: PersianDate,
        showYears: Boolean,
        showDays: Boolean,
        dateSelectedListener: (PersianDate?) -> Unit
    ): AlertDialog {
        val year = NumberPicker(context).apply { minValue = min.getYear(); maxValue = max.getYear() }
        val month = NumberPicker(context)
        val day = NumberPicker(context)
        // Each column's range follows the columns before it, so no date outside min..max is offered.
        val update = {
            month.minValue = if (year.value == min.getYear()) min.getMonth() else 1
            month.maxValue = if (year.value == max.getYear()) max.getMonth() else 12
            val last = PersianDate.monthLength(year.value, month.value)
            day.minValue = if (year.value == min.getYear() && month.value == min.getMonth()) min.getDay() else 1
            day.maxValue = if (year.value == max.getYear() && month.value == max.getMonth()) minOf(max.getDay(), last) else last
        }
        // Year, update, month, update: the day range reads month.value, so it is computed after
        // the month is set; NumberPicker pulls out-of-range values into range.
        year.value = initial.getYear()
        update()
        month.value = initial.getMonth()
        update()
        day.value = initial.getDay()
        // Day has no listener since no range depends on it; with max 1402/5/20, year 1402 caps
        // months at 5 and month 5 caps days at 20.
        year.setOnValueChangedListener { _, _, _ -> update() }
        month.setOnValueChangedListener { _, _, _ -> update() }
        year.visibility = if (showYears) View.VISIBLE else View.GONE
        day.visibility = if (showDays) View.VISIBLE else View.GONE
        val columns = LinearLayout(context).apply {
            // Right to left, as Persian dates read: year, month, day.
            layoutDirection = View.LAYOUT_DIRECTION_RTL
            // Zero width with weight 1 splits the row equally among the visible columns.
            listOf(year, month, day).forEach { addView(it, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)) }
        }
        // OK sends a date built from all three columns, a hidden day included; cancel only
        // dismisses.
        return AlertDialog.Builder(context)
            .setTitle(title)
            .setView(columns)
            .setPositiveButton(android.R.string.ok) { _, _ -> dateSelectedListener(PersianDate(year.value, month.value, day.value)) }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }
}
