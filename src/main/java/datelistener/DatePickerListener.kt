/*
 * Callback of DatePickerDialog; id is the Builder's id, which lets one listener tell several
 * pickers apart.
 */
package datelistener

import java.util.Calendar

/** Told the date picked in datepicker.DatePickerDialog: the Persian day, month and year, and the same day as a Calendar. */
interface DatePickerListener {
    fun onDateSet(id: Int, date: Calendar?, day: Int, month: Int, year: Int)
}
