/*
 * Builds a component manager for itself in onCreate, casts its component to ServiceComponentBase
 * and injects before the platform's onCreate.
 */
package ir.mimelin.android.ui.widgets

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.data.DataManager
import dagger.hilt.android.internal.managers.ServiceComponentManager
import di.ServiceComponentBase

/** A service of which these sources hold only what ApplicationComponent injects into it, once it is created. */
class WidgetQuickAccessService : Service() {
    /**
     * Set only by the onCreate injection; reading it earlier throws.
     */
    lateinit var dataManager: DataManager

    override fun onCreate() {
        (ServiceComponentManager(this).generatedComponent() as ServiceComponentBase).inject(this)
        super.onCreate()
    }

    /**
     * A null binder leaves clients with no interface.
     */
    override fun onBind(intent: Intent?): IBinder? = null
}
