/*
 * A reply that adds no fields of its own to BaseResponse.
 */
package otp

import common.BaseResponse

class OtpResponse : BaseResponse()
