/*
 * Reply type adding no fields to those of BaseResponse.
 */
package shop

import common.BaseResponse

class ShopFileResponse : BaseResponse()
