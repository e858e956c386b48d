/*
 * Each attachView replaces view, so reports go to the newest screen, and the private setter keeps
 * other classes from changing it.
 */
package app.core.base

import androidx.lifecycle.ViewModel
import app.data.DataManager

/**
 * A view model that reports to one attached screen. The intent loop (handleIntent) starts when
 * the first screen attaches, so intents sent after attachView are received.
 */
abstract class BaseViewModel<V : ResultListener>(protected val dataManager: DataManager) : ViewModel() {

    var view: V? = null
        private set

    private var handlingIntents = false

    fun attachView(view: V) {
        this.view = view
        // Keeps a new screen that attaches to the same view model, as after rotation, from
        // starting a second intent loop.
        if (!handlingIntents) {
            handlingIntents = true
            handleIntent()
        }
    }

    /** Receives the screens' intents; runs once, from the first attachView. */
    open fun handleIntent() {}
}
