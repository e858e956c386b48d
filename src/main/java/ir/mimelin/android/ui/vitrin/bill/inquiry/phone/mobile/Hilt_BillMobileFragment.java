/*
 * Sets up Dagger Hilt injection for the bill mobile fragment. It lazily creates one
 * FragmentComponentManager and wraps the host context so the fragment and its inflated views see a
 * component-aware context. It then injects the fragment once through BillMobileFragmentInjector.
 * Attachment drives the whole flow, and getContext, onGetLayoutInflater and the ViewModel factory
 * all read the state that onAttach sets up.
 */
package ir.mimelin.android.ui.vitrin.bill.inquiry.phone.mobile;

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

import billmobile.BillMobileFragmentInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_BillMobileFragment extends BaseFragment implements GeneratedComponentManager<Object> {
  /**
   * Stays true for the life of the instance, so a fragment is injected at most once even across
   * repeated attaches.
   */
  public boolean injected = false;

  /**
   * Volatile so that a manager published inside the lock is visible to threads that take the
   * unlocked fast path.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public ContextWrapper contextWrapper;

  public boolean contextWrapperDisabled;

  /**
   * Double-checked locking: the outer test skips the lock once a manager exists, and the inner
   * test stops two racing threads from each creating one.
   */
  public final FragmentComponentManager componentManager() {
    if (this.componentManager == null) {
      synchronized (this.componentManagerLock) {
        if (this.componentManager == null) {
          this.componentManager = createComponentManager();
        }
      }
    }
    return this.componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  // Returns the component context wrapper; while detached it returns null unless the flag is set.
  @Override
  public Context getContext() {
    // contextWrapperDisabled starts false and is set only next to the wrapper in
    // initializeContext. So if the fragment is detached and execution gets past this check, the
    // wrapper already exists and is returned unchanged.
    if (super.getContext() == null && !contextWrapperDisabled) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  private void initializeContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag is read once, when the first wrapper is built, and is not refreshed on later
      // attaches.
      contextWrapperDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void injectIfNeeded() {
    if (!injected) {
      // The flag is set before inject runs. Both onAttach overloads call this method, so without
      // the flag one attach would inject the fields twice.
      injected = true;
      ((BillMobileFragmentInjector) generatedComponent()).inject((BillMobileFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    // super.onAttach runs first so that super.getContext() returns the host context that
    // initializeContext wraps; injection comes after the wrapper exists.
    super.onAttach(context);
    initializeContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @SuppressWarnings("deprecation")
  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A wrapper left from an earlier attach must belong to the same activity. Re-attaching to a
    // different activity, as a retained fragment would, fails this state check.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    injectIfNeeded();
  }
}
