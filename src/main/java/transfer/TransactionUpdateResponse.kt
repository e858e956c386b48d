/*
 * An empty subclass of BaseResponse, parsed with the base's fields alone.
 */
package transfer

import common.BaseResponse

class TransactionUpdateResponse : BaseResponse()
