/*
 * Wraps a mutable list of bill strings kept under the bills key.
 */
package user

import com.google.gson.annotations.SerializedName

class RecentlyUsedBill(
    @field:SerializedName("bills") val bills: MutableList<String> = mutableListOf()
)
