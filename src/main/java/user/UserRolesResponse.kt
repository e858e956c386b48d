package user

import common.BaseResponse

/**
 * Declares nothing, so its JSON is read only through BaseResponse.
 */
class UserRolesResponse : BaseResponse()
