/*
 * Injects ChannelFragment through ChannelSubcomponent and binds its context to that component. A
 * lazily created, lock-guarded component manager backs generatedComponent. The first onAttach
 * builds the wrapping context and injects, while getContext, onGetLayoutInflater and the default
 * ViewModel factory return wrapped or Hilt-built objects. Because the wrapper is never reset, a
 * fragment instance cannot move to another activity.
 */
package ir.mimelin.android.ui.messaging.channel;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import app.core.view.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import channel.ChannelSubcomponent;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ChannelFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Read without the lock in getComponentManager; the volatile keyword makes that unlocked read
     * see a complete object.
     */
    public volatile FragmentComponentManager componentManager;

    // Guards lazy creation of the component manager.
    public final Object componentManagerLock = new Object();

    public ContextWrapper componentContext;

    public boolean contextWrapperDisabled;

    public boolean injected = false;

    public Hilt_ChannelFragment() {
        super();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    // Override in subclass to return a custom component manager.
    public FragmentComponentManager createComponentManager() {
        // getComponentManager calls this at most once, from inside the lock.
        return new FragmentComponentManager(this);
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public Context getContext() {
        // Returns null before attach. The wrapper is handed out with a null base context only when
        // the fix flag was read as disabled.
        if (super.getContext() == null && !contextWrapperDisabled) {
            return null;
        }
        initializeContextWrapper();
        return componentContext;
    }

    public final void initializeContextWrapper() {
        if (componentContext == null) {
            // Built from the base context on first use and then kept; later calls leave both
            // fields unchanged.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrapperDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        // Both onAttach overloads inject, so the injected flag turns the later call into a no-op.
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @MainThread
    @Override
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = componentContext;
        // When a wrapper already exists, the activity found through it must match the new
        // activity, or the check fails.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        injectFragment();
    }


    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt wraps the base factory, which it receives as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void injectFragment() {
        if (!injected) {
            injected = true;
            ((ChannelSubcomponent)
                    this.generatedComponent()).injectChannelFragment(UnsafeCasts.<ChannelFragment>unsafeCast(this));
        }
    }
}
