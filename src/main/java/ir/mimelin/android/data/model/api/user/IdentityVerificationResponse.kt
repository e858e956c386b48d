/*
 * Has no fields of its own, so Gson fills only what BaseResponse declares.
 */
package ir.mimelin.android.data.model.api.user

import common.BaseResponse

class IdentityVerificationResponse : BaseResponse()
