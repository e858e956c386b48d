/*
 * Merges the offer's parameters with the chosen company's id into one string map.
 */
package thirdparty

import ir.mimelin.android.data.model.api.insurance.bime_bazaar.common.Company

/** The chosen third-party offer: the offer's car details plus the insurer. */
class ThirdPartyInitializeRequest(
    private val offerRequest: ThirdPartyOfferRequest,
    private val company: Company
) {
    fun build(): Map<String, String> {
        // A fresh copy, so the offer's own map stays unchanged; a null company id adds no key.
        val map = HashMap(offerRequest.toRequestParams())
        company.id?.let { map["companyId"] = it }
        return map
    }
}
