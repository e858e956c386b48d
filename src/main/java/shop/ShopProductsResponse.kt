/*
 * A reply type declaring no fields beyond those of BaseResponse.
 */
package shop

import common.BaseResponse

class ShopProductsResponse : BaseResponse()
