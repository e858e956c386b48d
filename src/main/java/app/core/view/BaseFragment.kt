/*
 * Gives every fragment the same hooks: injection for fragments without a generated base, and a
 * setUp step once the view exists. Loading, message and keyboard calls are forwarded to the host;
 * they take effect only under a BaseActivity and are dropped under any other host.
 */
package app.core.view

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.presenter.MvpPresenter
import dagger.hilt.android.internal.managers.FragmentComponentManager
import di.FragmentComponentBase
import dagger.hilt.internal.GeneratedComponentManager
import ir.mimelin.android.ui.base.view.BaseActivity

/**
 * The base of every fragment. setUp runs once the fragment's view exists; loading and keyboard
 * go through the host activity.
 */
abstract class BaseFragment : Fragment() {

    private var baseInjected = false

    /**
     * A fragment with a Hilt_ base is injected there; any other, once attached to an activity that
     * owns a component, through the fragment component's inject method for its own class.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Skips when a generated base does the injecting, when an earlier onAttach already
        // injected this instance, or when the activity has no component to derive one from.
        if (this is GeneratedComponentManager<*> || baseInjected || activity !is GeneratedComponentManager<*>) return
        baseInjected = true
        val component = FragmentComponentManager(this).generatedComponent()
        var type: Class<*> = javaClass
        // For C extending B extending BaseFragment, inject(C) is tried first, then inject(B). The
        // first method found injects and stops; if none exists, nothing is injected and no error
        // is raised.
        while (type != BaseFragment::class.java) {
            // getMethod throws when no overload takes exactly this class; runCatching turns that
            // into null so the walk goes on.
            val inject = runCatching { FragmentComponentBase::class.java.getMethod("inject", type) }.getOrNull()
            if (inject != null) {
                inject.invoke(component, this)
                return
            }
            type = type.superclass
        }
    }

    /** A fragment without a Hilt_ base builds its view models with the host activity's factory (the component's). */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        if (this !is GeneratedComponentManager<*> && activity is GeneratedComponentManager<*>) requireActivity().defaultViewModelProviderFactory
        else super.getDefaultViewModelProviderFactory()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setUp runs after the superclass call, with the view in place and viewLifecycleOwner
        // ready.
        setUp(view)
    }

    /** Binds the created view: listeners, observers and first requests. */
    open fun setUp(view: View) {}

    /** Runs once the screen's presenter is attached; a screen that builds views then overrides it. */
    open fun initView() {}

    open fun showLoading() {
        (activity as? BaseActivity)?.showLoading()
    }

    open fun hideLoading() {
        (activity as? BaseActivity)?.hideLoading()
    }

    open fun showMessage(message: String) {
        (activity as? BaseActivity)?.showMessage(message)
    }

    open fun showMessage(@StringRes message: Int) {
        // getString throws when the fragment is not attached to a context.
        showMessage(getString(message))
    }

    fun hideKeyboard() {
        (activity as? BaseActivity)?.hideKeyboard()
    }

    /** The presenter's state is cleared when this fragment is destroyed. */
    fun registerPresenter(presenter: MvpPresenter<*>) {
        // The observer is tied to the fragment's lifecycle, not its view's, so clearState runs
        // once when the fragment is destroyed rather than at each view teardown.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) = presenter.clearState()
        })
    }

    fun hasPermission(permission: String): Boolean =
        ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED

    /** Asks for the permissions; the answer comes to onRequestPermissionsResult with requestCode. */
    fun requestPermissionsCompat(permissions: Array<String>, requestCode: Int) {
        @Suppress("DEPRECATION")
        requestPermissions(permissions, requestCode)
    }

    /** The name this screen reports itself by. */
    fun getScreenName(): String = javaClass.simpleName
}
