package user

import common.BaseResponse

/**
 * A bare BaseResponse subtype that adds no fields to parse.
 */
class RegisteredByPreRegistrationResponse : BaseResponse()
