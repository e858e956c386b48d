package ir.mimelin.android

import android.app.Application

/**
 * The Application. Minimal here (the data layer's calls only); the DI developer completes it.
 */
open class Base : Application() {

    private var loading = false

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    companion object {
        private var instance: Application? = null

        @JvmStatic
        fun instance(): Application? = instance

        /** The running application, for code that reads its resources. */
        @JvmStatic
        fun get(): Base = instance as Base

        /** The running application's context. */
        @JvmStatic
        val context: android.content.Context get() = get().applicationContext
    }
}
