/*
 * A reservation response with no fields of its own beyond those of BaseResponse.
 */
package flight

import common.BaseResponse

class FlightReserveResponse : BaseResponse()
