/*
 * Obtains its component through Hilt's ServiceComponentManager, then has that component fill
 * dataManager and gson.
 */
package ir.mimelin.android.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.data.DataManager
import com.google.gson.Gson
import dagger.hilt.android.internal.managers.ServiceComponentManager
import di.ServiceComponentBase

/** A service of which these sources hold only what ApplicationComponent injects into it, once it is created. */
class AppFirebaseMessagingService : Service() {
    lateinit var dataManager: DataManager
    lateinit var gson: Gson

    /**
     * Injection runs before super.onCreate, so both fields are already set when the base class's
     * setup runs. Reading either one before onCreate throws, since both are lateinit.
     */
    override fun onCreate() {
        (ServiceComponentManager(this).generatedComponent() as ServiceComponentBase).inject(this)
        super.onCreate()
    }

    /**
     * Returns null, so any attempt to bind is refused.
     */
    override fun onBind(intent: Intent?): IBinder? = null
}
