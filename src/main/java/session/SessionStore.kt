/*
 * Holds one process-wide, volatile secret string, read via a Java-static getter.
 */
package session

/**
 * The session's transaction secret, the path segment of the transaction/{secret} calls.
 */
object SessionStore {

    @Volatile
    private var secret: String? = null

    @JvmStatic
    fun getSecret(): String? = secret
}
