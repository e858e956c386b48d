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
    }
}
