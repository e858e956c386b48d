/*
 * A subclass with no members of its own; the base supplies both fields.
 */
package irankish

class IranKishValidateGoodsBody(token: String? = null, responseCode: String? = null) :
    IranKishValidateBody(token, responseCode)
