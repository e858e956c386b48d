/*
 * Adds nothing to BaseResponse, so only the base's fields are parsed.
 */
package transaction

import common.BaseResponse

class ProfitCreditLimitsResponse : BaseResponse()
