/*
 * A response type that adds no fields to what BaseResponse already declares.
 */
package flight

import common.BaseResponse

class PreviousPassengersResponse : BaseResponse()
