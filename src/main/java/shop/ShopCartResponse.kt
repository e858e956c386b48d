/*
 * A reply with no fields beyond those BaseResponse declares.
 */
package shop

import common.BaseResponse

class ShopCartResponse : BaseResponse()
