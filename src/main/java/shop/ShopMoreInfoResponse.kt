/*
 * A BaseResponse subtype with no fields of its own.
 */
package shop

import common.BaseResponse

class ShopMoreInfoResponse : BaseResponse()
