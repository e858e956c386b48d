/*
 * Turns text to Base64 and back over UTF-8, so decode(encode(s)) gives s again, and makes random
 * id strings.
 */
package kl

import android.util.Base64
import java.util.UUID

/**
 * Helpers of the preference store: the text form of stored JSON and the device's id.
 */
object CommonUtils {

    /** Base64 (no line breaks) of the UTF-8 text. */
    @JvmStatic
    fun encode(text: String): String =
        Base64.encodeToString(text.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

    /** The text encode was given. */
    @JvmStatic
    fun decode(encoded: String): String =
        String(Base64.decode(encoded, Base64.NO_WRAP), Charsets.UTF_8)

    /**
     * A random (version 4) UUID in its 36-character dashed form; each call gives a new one.
     */
    @JvmStatic
    fun generateUniqueId(): String = UUID.randomUUID().toString()
}
