/*
 * Both methods make the same debug-level call, so choosing one changes nothing.
 */
package utils

import android.util.Log

/**
 * Debug log of the app, under one tag.
 */
object Logger {

    private const val TAG = "Mimelin"

    @JvmStatic
    fun log(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun debug(message: String) {
        Log.d(TAG, message)
    }
}
