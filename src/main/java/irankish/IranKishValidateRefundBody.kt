/*
 * Declares nothing new; both nullable fields and their defaults come from the base.
 */
package irankish

class IranKishValidateRefundBody(token: String? = null, responseCode: String? = null) :
    IranKishValidateBody(token, responseCode)
