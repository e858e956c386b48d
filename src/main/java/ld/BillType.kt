/*
 * Maps between a bill kind's stored string, its picker row id, its title and its icon; each lookup
 * scans all the values in order and takes the first match.
 */
package ld

import ir.mimelin.android.R

/**
 * The bill kinds of the bill form: the stored type value, the id of the type picker's row, the
 * title and the icon.
 */
enum class BillType(val value: String, private val pickerId: Int?, private val title: String, private val icon: Int) {
    WATER("water", 1, "قبض آب", R.drawable.ic_water_drop),
    ELECTRICITY("electricity", 2, "قبض برق", R.drawable.ic_bulb),
    GAS("gas", 3, "قبض گاز", R.drawable.ic_gas),
    LANDLINE("landline", 4, "تلفن ثابت", R.drawable.ic_landline),
    MOBILE("mobile", 5, "تلفن همراه", R.drawable.ic_mobile),
    /**
     * MUNICIPALITY has no picker id, so getTypeValue never returns it; the ids 6 to 8 match no
     * entry and give null.
     */
    MUNICIPALITY("municipality", null, "عوارض شهرداری", R.drawable.ic_bill_outlined),
    TICKET("ticket", 9, "عوارض خودرو", R.drawable.ic_bill_outlined);

    companion object {
        /**
         * A linear search: 9 gives "ticket", and an id that no entry has gives null.
         */
        fun getTypeValue(pickerId: Int): String? = values().find { it.pickerId == pickerId }?.value

        /** Empty for an unknown or null type. */
        fun getTitle(value: String?): String = values().find { it.value == value }?.title ?: ""

        /** 0 (no icon) for an unknown type. */
        fun getIcon(value: String): Int = values().find { it.value == value }?.icon ?: 0
    }
}
