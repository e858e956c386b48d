/*
 * Each activity injects itself once, as soon as a context is available. It does this by looking up
 * a matching inject method on ActivityComponentBase by reflection. For subclasses it adds a
 * centered spinner over the content view, toasts, and presenter cleanup tied to the lifecycle. It
 * also offers keyboard hiding, a locale switch and a link opener.
 */
package ir.mimelin.android.ui.base.view

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.view.Gravity
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import app.presenter.MvpPresenter
import dagger.hilt.android.internal.managers.ActivityComponentManager
import di.ActivityComponentBase
import hd.PreferenceHelper
import dagger.hilt.internal.GeneratedComponentManager
import java.util.Locale

/**
 * The base of every activity and its injection entry point: it owns the activity component
 * (Hilt's ActivityComponentManager, under the application's component) and the view-model
 * factory that builds the component's view models.
 */
abstract class BaseActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    private val componentManager by lazy { ActivityComponentManager(this) }

    /** Set by BaseActivityInjector when the activity is injected. */
    lateinit var preferenceHelper: PreferenceHelper

    /**
     * Guards injectActivity, so a repeated context callback or a subclass calling it again injects
     * nothing twice.
     */
    private var baseInjected = false

    private var loadingView: ProgressBar? = null

    init {
        // Activities without a Hilt_ base are injected from here; a Hilt_ base overrides the hook.
        addOnContextAvailableListener { injectActivity() }
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Injects this activity through the component's inject method for its own class (the nearest
     * superclass that has one).
     */
    open fun injectActivity() {
        // The flag is set before injecting, so a failed injection is never retried.
        if (baseInjected) return
        baseInjected = true
        val component = generatedComponent()
        // Walks from the runtime class upward. For example, with class A : B and only inject(B)
        // declared, the lookup for A fails and the one for B succeeds. getMethod needs an exact
        // parameter type, which is why the loop climbs one class at a time.
        var type: Class<*> = javaClass
        while (true) {
            val inject = runCatching { ActivityComponentBase::class.java.getMethod("inject", type) }.getOrNull()
            if (inject != null) {
                inject.invoke(component, this)
                return
            }
            type = type.superclass
        }
    }

    /**
     * Wraps the default factory, so view models the component knows are built by it and the rest
     * by the default.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory())

    open fun showLoading() {
        // A second call while the spinner is shown does nothing, so only one spinner is ever
        // added. If no content view exists yet, the method returns and loadingView stays null.
        if (loadingView != null) return
        val content = findViewById<ViewGroup>(android.R.id.content) ?: return
        loadingView = ProgressBar(this).also {
            content.addView(it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
    }

    open fun hideLoading() {
        // Works when nothing is shown. It also clears the field, so the next showLoading adds a
        // fresh spinner.
        loadingView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        loadingView = null
    }

    open fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    open fun showMessage(@StringRes message: Int) {
        showMessage(getString(message))
    }

    /** The presenter's state is cleared when this activity is destroyed. */
    fun registerPresenter(presenter: MvpPresenter<*>) {
        // Adds one observer per call, so registering the same presenter twice clears its state
        // twice on destroy.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) = presenter.clearState()
        })
    }

    fun hideKeyboard() {
        // Falls back to the window's decor view when nothing has focus, so a window token is still
        // available.
        val view = currentFocus ?: window.decorView
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Shows this activity's texts in the given language. */
    fun setLocale(language: String) {
        val locale = Locale(language)
        // This changes the process-wide default locale as well, so locale-dependent formatting
        // everywhere follows it.
        Locale.setDefault(locale)
        // Works on a copy of the current configuration, so only the locale changes. Views already
        // shown keep their old text until they are reloaded.
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    /** Opens the link in the app that views it, in a task of its own when newTask is set. */
    fun openLink(url: String, newTask: Boolean) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // The flag starts the viewer in a task of its own rather than on this back stack. If no
        // app can view the link, startActivity throws ActivityNotFoundException.
        if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }
}
