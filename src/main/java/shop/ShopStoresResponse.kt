/*
 * Adds no members to BaseResponse; it is only a distinct reply type.
 */
package shop

import common.BaseResponse

class ShopStoresResponse : BaseResponse()
