/*
 * Adds no fields of its own, so Gson fills only what BaseResponse declares.
 */
package ir.mimelin.android.data.model.api.auth

import common.BaseResponse

class PreRegisterResponse : BaseResponse()
