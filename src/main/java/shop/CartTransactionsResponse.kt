/*
 * Reply type that adds nothing to BaseResponse's own fields.
 */
package shop

import common.BaseResponse

class CartTransactionsResponse : BaseResponse()
