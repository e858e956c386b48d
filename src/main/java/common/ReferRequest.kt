/*
 * Holds the referer string for a referral request, or null.
 */
package common

import com.google.gson.annotations.SerializedName

data class ReferRequest(@field:SerializedName("referer") val referer: String? = null)
