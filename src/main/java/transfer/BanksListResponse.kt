/*
 * Parses the bank list under data; BankType maps a bank's type string to one of three known kinds.
 */
package transfer

import com.google.gson.annotations.SerializedName
import common.BaseResponse

class BanksListResponse(
    @field:SerializedName("data") val data: ArrayList<BankItem>? = null
) : BaseResponse() {

    /** A shimmer item is a loading placeholder row. */
    data class BankItem(
        @field:SerializedName("id") val id: String? = null,
        @field:SerializedName("type") val type: String? = null,
        @field:SerializedName("name") val name: String? = null,
        @field:SerializedName("isActive") val isActive: Boolean? = null,
        val isShimmerItem: Boolean = false,
        var isSelected: Boolean = false
    )

    /**
     * value must equal the type text exactly, including its case, for fromValue to find it.
     */
    enum class BankType(val value: String) {
        INTERNAL("internal"), PARSIANMPG("parsianMpg"), IRANKISHMPG("iranKishMpg");

        companion object {
            /**
             * Linear search over the constants; e.g. "parsianMpg" gives PARSIANMPG, while
             * "ParsianMpg", an unknown value or null gives null.
             */
            fun fromValue(value: String?): BankType? = values().find { it.value == value }
        }
    }
}
