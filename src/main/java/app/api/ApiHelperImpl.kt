/*
 * Delegates every ApiService call to Retrofit's implementation and overrides only the two calls
 * that act on the shared OkHttp client. Those two affect every request on the client, not one
 * call.
 */
package app.api

import hd.AppPreferenceHelper
import okhttp3.OkHttpClient

/**
 * The ApiService the app calls: Retrofit's implementation of it (api.RetrofitFactory), sent
 * through [client]. Each request carries the session's token, read from [preferenceHelper]
 * (set by api.ApiClientInjector) when it is sent.
 */
class ApiHelperImpl(api: ApiService, private val client: OkHttpClient) : ApiService by api {

    /**
     * While this is null, or while the saved access token is empty, authorization is null and
     * requests go without the header.
     */
    var preferenceHelper: AppPreferenceHelper? = null

    /** The Authorization header of the saved session, or null while no token is saved. */
    val authorization: String?
        get() = preferenceHelper?.takeIf { it.accessToken.isNotEmpty() }?.authorizationHeader?.trim()

    /** Drops the calls in flight and the open connections, so nothing of an ended session comes back. */
    override fun resetAuthState() {
        client.dispatcher.cancelAll()
        client.connectionPool.evictAll()
    }

    /** Empties the client's HTTP cache, when it has one. */
    override fun clearCache() {
        client.cache?.evictAll()
    }
}
