package user

import common.BaseResponse

/**
 * An empty BaseResponse subclass; no extra data is parsed.
 */
class UserMessageResponse : BaseResponse()
