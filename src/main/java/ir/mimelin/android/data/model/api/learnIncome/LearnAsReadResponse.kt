/*
 * Has no fields of its own, so Gson fills only what BaseResponse declares.
 */
package ir.mimelin.android.data.model.api.learnIncome

import common.BaseResponse

class LearnAsReadResponse : BaseResponse()
