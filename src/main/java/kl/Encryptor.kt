/*
 * Stateless; bad Base64 yields null rather than an exception.
 */
package kl

import android.util.Base64

/**
 * Opens the payload a payment gateway hands back: Base64 text decoded with the given
 * android.util.Base64 flags (2 = NO_WRAP), read as UTF-8.
 */
object Encryptor {

    /** Null when the payload is not Base64. */
    @JvmStatic
    fun decrypt(flags: Int, payload: String): String? = try {
        // Bytes that are not valid UTF-8 do not fail here; the String constructor swaps in
        // replacement characters.
        String(Base64.decode(payload, flags), Charsets.UTF_8)
    } catch (e: IllegalArgumentException) {
        null
    }
}
