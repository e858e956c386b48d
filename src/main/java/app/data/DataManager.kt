/*
 * Extends ApiService, DbHelper and PreferenceHelper, so one injected object answers API, database
 * and preference calls alike. The members declared here handle the session and car-body
 * initialisation.
 */
package app.data

import app.api.ApiService
import carbody.BimeCarBodyResponse
import io.reactivex.Single
import db.DbHelper
import hd.PreferenceHelper
import session.LoggedInMode

/**
 * Everything the presenters and view models read or change: the API, the card store, the
 * preferences and the session. AppDataManager implements it.
 */
interface DataManager : ApiService, DbHelper, PreferenceHelper {

    /** Runs after every saveSession, log-in and log-out alike. */
    var logoutCallback: () -> Unit

    fun isServerLoggedIn(): Boolean

    fun logout()

    fun isGuestMode(): Boolean

    fun saveSession(
        loggedInMode: LoggedInMode,
        accessToken: String,
        refreshToken: String,
        tokenType: String
    )

    /**
     * Returns a Single, so nothing is sent until a caller subscribes.
     */
    fun initializeCarBody(identifier: String?): Single<BimeCarBodyResponse>

    fun retryCarBodyInitialize(identifier: String?): Single<BimeCarBodyResponse>
}
