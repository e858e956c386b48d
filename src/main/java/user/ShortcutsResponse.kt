package user

import common.BaseResponse

/**
 * Adds no fields; Gson fills just what BaseResponse declares.
 */
class ShortcutsResponse : BaseResponse()
