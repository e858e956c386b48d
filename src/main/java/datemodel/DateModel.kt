/*
 * A mutable day, month and year, all zero until setDate stores the three together.
 */
package datemodel

/** A day as day, month and year numbers. */
open class DateModel {
    var day = 0
    var month = 0
    var year = 0

    fun setDate(day: Int, month: Int, year: Int) {
        this.day = day
        this.month = month
        this.year = year
    }
}
