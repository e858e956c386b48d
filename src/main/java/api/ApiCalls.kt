package api

import app.api.ApiResult
import app.api.RequestExecutor
import base.ApiCallView

/** The suspend-call runner under its other name: RequestExecutor. */
object ApiCalls {
    suspend fun <T> call(view: ApiCallView?, call: suspend () -> T): ApiResult<T> = RequestExecutor.execute(view, call)
}
