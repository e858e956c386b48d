/*
 * Only Exception is caught, so Errors such as OutOfMemoryError still propagate. The message comes
 * from errorMessage with the server's text allowed.
 */
package app.api

import app.core.base.ResultListener
import kotlinx.coroutines.CancellationException

/** Runs a suspend API call for a screen and turns its failure into an ApiResult.Error. */
object RequestExecutor {

    /** The screen reports the result itself: [view] names it, and nothing is shown here. */
    suspend fun <T> execute(view: ResultListener? = null, call: suspend () -> T): ApiResult<T> =
        try {
            ApiResult.Success(call())
        } catch (e: CancellationException) {
            // Rethrown so a cancelled coroutine stops instead of being reported as a failed
            // request.
            throw e
        } catch (e: Exception) {
            ApiResult.Error(errorMessage(e))
        }
}
