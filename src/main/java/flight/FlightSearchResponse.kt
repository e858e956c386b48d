/*
 * A search response type whose contents all come from BaseResponse.
 */
package flight

import common.BaseResponse

class FlightSearchResponse : BaseResponse()
