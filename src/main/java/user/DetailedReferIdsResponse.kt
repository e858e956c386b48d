/*
 * Reuses ReferIdsResponse.Entry, so each item carries an id and amount.
 */
package user

import com.google.gson.annotations.SerializedName
import common.BaseResponse

class DetailedReferIdsResponse(
    @field:SerializedName("data") val data: List<ReferIdsResponse.Entry>? = null
) : BaseResponse()
