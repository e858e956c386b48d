package user

import common.BaseResponse

/**
 * Has no fields of its own beyond BaseResponse's.
 */
class WalletDetailsResponse : BaseResponse()
