/*
 * No body of its own; everything read comes from BaseResponse.
 */
package transfer

import common.BaseResponse

class MoneyTransferResponse : BaseResponse()
