/*
 * A response type that declares no fields beyond those BaseResponse already carries.
 */
package flight

import common.BaseResponse

class FlightRefundPenaltyResponse : BaseResponse()
