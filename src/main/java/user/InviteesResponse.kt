package user

import common.BaseResponse

class InviteesResponse : BaseResponse()
