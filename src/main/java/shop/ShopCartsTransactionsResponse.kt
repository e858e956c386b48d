/*
 * Reply type declaring nothing beyond what BaseResponse already has.
 */
package shop

import common.BaseResponse

class ShopCartsTransactionsResponse : BaseResponse()
