/*
 * Converts between instants and Persian dates through an integer day number. setTime turns the
 * instant into a Gregorian date with Calendar, and gregorianDay makes that a day number. persianOf
 * then finds the Persian year's first day with yearInfo and counts from it. The secondary
 * constructor runs the other way through julianDayOf and gregorianOf. Year, month and day are
 * computed once per setTime and cached in the fields.
 */
package calendar

import java.util.Calendar

/**
 * A moment read in the Persian (solar hijri) calendar: year, month (1-12) and day of the instant
 * it holds, in the device's time zone.
 */
class PersianDate(time: Long = System.currentTimeMillis()) {

    private var time = 0L
    private var year = 0
    private var month = 0
    private var day = 0

    init {
        setTime(time)
    }

    /** The given Persian day, at the current time of day. */
    constructor(year: Int, month: Int, day: Int) : this() {
        val gregorian = gregorianOf(julianDayOf(year, month, day))
        setTime(Calendar.getInstance().apply { set(gregorian[0], gregorian[1] - 1, gregorian[2]) }.timeInMillis)
    }

    fun getYear(): Int = year
    fun getMonth(): Int = month
    fun getDay(): Int = day
    fun getTime(): Long = time

    fun setTime(time: Long) {
        this.time = time
        val calendar = Calendar.getInstance().apply { timeInMillis = time }
        // Calendar months are 0-based, so 1 is added to match the 1-based months used throughout.
        val persian = persianOf(gregorianDay(calendar[Calendar.YEAR], calendar[Calendar.MONTH] + 1, calendar[Calendar.DAY_OF_MONTH]))
        year = persian[0]; month = persian[1]; day = persian[2]
    }

    companion object {
        private val breaks = intArrayOf(-61, 9, 38, 199, 426, 686, 756, 818, 1111, 1181, 1210, 1635, 2060,
            2097, 2192, 2262, 2324, 2394, 2456, 3178)

        /** Days in the Persian month: 31 in the first six, 30 then, 29 in Esfand of a common year. */
        @JvmStatic
        fun monthLength(year: Int, month: Int): Int = when {
            month <= 6 -> 31
            month <= 11 -> 30
            else -> if (yearInfo(year)[0] == 0) 30 else 29
        }

        /** [leap (0 for a leap year), Gregorian year of its start, day in March of its first day]. */
        private fun yearInfo(jy: Int): IntArray {
            val gy = jy + 621
            var leapJ = -14
            var jp = breaks[0]
            var jump = 0
            // Stops at the first table entry above jy, leaving jp as the last entry at or below it
            // and jump as the gap to the next entry.
            for (i in 1 until breaks.size) {
                val jm = breaks[i]
                jump = jm - jp
                if (jy < jm) break
                leapJ += jump / 33 * 8 + jump % 33 / 4
                jp = jm
            }
            var n = jy - jp
            leapJ += n / 33 * 8 + (n % 33 + 3) / 4
            if (jump % 33 == 4 && jump - n == 4) leapJ += 1
            val leapG = gy / 4 - (gy / 100 + 1) * 3 / 4 - 150
            val march = 20 + leapJ - leapG
            if (jump - n < 6) n = n - jump + (jump + 4) / 33 * 33
            var leap = ((n + 1) % 33 - 1) % 4
            if (leap == -1) leap = 4
            return intArrayOf(leap, gy, march)
        }

        private fun gregorianDay(gy: Int, gm: Int, gd: Int): Int {
            val d = (gy + (gm - 8) / 6 + 100100) * 1461 / 4 + (153 * ((gm + 9) % 12) + 2) / 5 + gd - 34840408
            return d - (gy + 100100 + (gm - 8) / 6) / 100 * 3 / 4 + 752
        }

        private fun gregorianOf(jdn: Int): IntArray {
            var j = 4 * jdn + 139361631
            j += (4 * jdn + 183187720) / 146097 * 3 / 4 * 4 - 3908
            val i = j % 1461 / 4 * 5 + 308
            val gd = i % 153 / 5 + 1
            val gm = i / 153 % 12 + 1
            return intArrayOf(j / 1461 - 100100 + (8 - gm) / 6, gm, gd)
        }

        private fun julianDayOf(jy: Int, jm: Int, jd: Int): Int {
            val info = yearInfo(jy)
            // Adds the days before month jm: (jm-1)*31, minus one per month past the seventh, then
            // jd-1. So month 7 starts at offset 186 and month 12 at 11*31-5 = 336.
            return gregorianDay(info[1], 3, info[2]) + (jm - 1) * 31 - jm / 7 * (jm - 7) + jd - 1
        }

        private fun persianOf(jdn: Int): IntArray {
            var jy = gregorianOf(jdn)[0] - 621
            val info = yearInfo(jy)
            var k = jdn - gregorianDay(info[1], 3, info[2])
            if (k >= 0) {
                // Offsets 0 to 185 fall in the six 31-day months, so k = 40 gives month 2, day 10.
                // Later offsets lose 186 and count in 30-day months, so k = 200 gives month 7, day
                // 15.
                if (k <= 185) return intArrayOf(jy, 1 + k / 31, k % 31 + 1)
                k -= 186
            } else {
                // A negative offset lies in the previous year and is rebased onto that year's
                // seventh month. For example, k = -1 becomes 178, giving month 12, day 29, or 179,
                // giving day 30, when info[0] is 1.
                jy -= 1
                k += 179
                if (info[0] == 1) k += 1
            }
            return intArrayOf(jy, 7 + k / 30, k % 30 + 1)
        }
    }
}
