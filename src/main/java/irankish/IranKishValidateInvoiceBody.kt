/*
 * Only passes token and responseCode through to the base constructor.
 */
package irankish

class IranKishValidateInvoiceBody(token: String? = null, responseCode: String? = null) :
    IranKishValidateBody(token, responseCode)
