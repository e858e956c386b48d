/*
 * Declares no fields; whatever it carries comes from BaseResponse.
 */
package transfer

import common.BaseResponse

class AvailableBanksResponse : BaseResponse()
