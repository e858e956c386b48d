/*
 * Keeps the one running instance in a companion field so that static helpers can reach it. It also
 * hands its component to Hilt's managers through generatedComponent.
 */
package ir.mimelin.android

import android.app.Application
import app.data.DataManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import di.ComponentBase
import dagger.hilt.internal.GeneratedComponentManager
import io.reactivex.disposables.CompositeDisposable
import scheduler.SchedulerProvider

/**
 * The Application: it builds ApplicationComponent on first use and injects itself before the app
 * starts; activities, fragments and services find the component through it.
 */
open class Base : Application(), GeneratedComponentManager<Any> {

    /**
     * These three fields are filled by component.inject in onCreate. Reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var source: DataManager
    lateinit var compositeDisposable: CompositeDisposable
    lateinit var schedulerProvider: SchedulerProvider

    private var loading = false

    private val component: ComponentBase by lazy {
        ApplicationComponent.builder().applicationContextModule(ApplicationContextModule(this)).build()
    }

    /**
     * Returns the same lazily built component on every call, so all managers share one graph.
     */
    override fun generatedComponent(): Any = component

    override fun onCreate() {
        // The instance is set before injection, so code that runs during injection can already
        // reach get and context.
        instance = this
        component.inject(this)
        super.onCreate()
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    companion object {
        /**
         * This is null until onCreate runs, and get then throws instead of returning null.
         */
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
