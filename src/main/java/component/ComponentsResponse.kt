/*
 * Declares a response type that adds no members to BaseResponse.
 */
package component

import common.BaseResponse

class ComponentsResponse : BaseResponse()
