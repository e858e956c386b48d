package utils

import android.util.Log

/** Debug log under the app's tag. */
object Logger {
    @JvmStatic fun log(message: String) {
        Log.d("mimelin", message)
    }
}
