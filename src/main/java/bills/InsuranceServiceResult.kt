package bills

import carservice.InsuranceProvider
import com.google.gson.annotations.SerializedName

/**
 * Reply of the user/bills endpoints: whether the server took the change, and the saved items that it lists.
 */
class InsuranceServiceResult(
    @field:SerializedName("success") val isSuccess: Boolean = false,
    @field:SerializedName("info") val info: String? = null,
    @field:SerializedName("data") val data: ArrayList<InsuranceProvider>? = null
)
