package bills

import com.google.gson.annotations.SerializedName

/**
 * Reply of the user/bills endpoints: only whether the server took the change.
 */
class InsuranceServiceResult(
    @field:SerializedName("success") val isSuccess: Boolean = false,
    @field:SerializedName("info") val info: String? = null
)
