/*
 * Declares no fields, so its parsing is exactly BaseResponse's.
 */
package user

import common.BaseResponse

class DeletedInviteesResponse : BaseResponse()
