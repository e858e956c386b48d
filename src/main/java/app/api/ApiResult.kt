/*
 * Success may carry null data; Error carries only text, which errorMessage builds from the
 * exception.
 */
package app.api

import com.google.gson.JsonParser
import retrofit2.HttpException
import java.io.IOException

/** The outcome of a suspend API call (RequestExecutor): the parsed reply, or a message to show. */
sealed class ApiResult<out T> {
    class Success<T>(val data: T?) : ApiResult<T>()
    class Error(val error: String) : ApiResult<Nothing>()
}

/** What a failed call tells the user: the server's own message (its "info"), else a general one. */
internal fun errorMessage(t: Throwable, fromServer: Boolean = true): String {
    if (t is IOException) return "ارتباط با سرور برقرار نشد."
    // A non-HTTP error, fromServer false, a missing or empty body, invalid JSON or a non-string
    // info all end in the general message.
    val info = (t as? HttpException)?.takeIf { fromServer }?.response()?.errorBody()?.string()?.let {
        runCatching { JsonParser.parseString(it).asJsonObject.get("info")?.asString }.getOrNull()
    }
    return info ?: "خطایی رخ داد، دوباره تلاش کنید."
}
