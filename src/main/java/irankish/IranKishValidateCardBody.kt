/*
 * Adds no members; token and responseCode and their null defaults come from the base.
 */
package irankish

class IranKishValidateCardBody(token: String? = null, responseCode: String? = null) :
    IranKishValidateBody(token, responseCode)
