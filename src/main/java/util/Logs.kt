/*
 * Writes an error-level log line under one fixed tag.
 */
package util

import android.util.Log

fun logE(message: String) {
    Log.e("mimelin", message)
}
