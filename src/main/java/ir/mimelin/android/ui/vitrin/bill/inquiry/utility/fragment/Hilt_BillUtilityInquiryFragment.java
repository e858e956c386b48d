/*
 * Connects the utility bill inquiry fragment to Dagger Hilt. A single FragmentComponentManager is
 * created on first use, and the host context is wrapped so the fragment's context and inflated
 * views carry its component. The fragment is then injected once through
 * BillUtilityInquiryFragmentInjector. The onAttach overloads build the wrapper and trigger
 * injection, and later getContext and layout inflation reuse what they set up.
 */
package ir.mimelin.android.ui.vitrin.bill.inquiry.utility.fragment;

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

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import utilityinquiry.BillUtilityInquiryFragmentInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_BillUtilityInquiryFragment extends BaseFragment implements GeneratedComponentManager<Object> {
  /**
   * Never reset, so detach and re-attach cycles do not inject again.
   */
  public boolean injected = false;

  /**
   * Volatile so the manager written under the lock is safely seen by readers that skip
   * synchronization.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public ContextWrapper contextWrapper;

  public boolean contextWrapperDisabled;

  /**
   * The first null test avoids locking after setup; the second test, inside the lock, lets only
   * one of two racing threads create the manager.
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
    // Because contextWrapperDisabled is only ever set together with the wrapper, a detached
    // fragment that passes this check always returns the already-built wrapper.
    if (super.getContext() == null && !contextWrapperDisabled) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  private void initializeContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Evaluated once, alongside the first wrapper, from the context attached at that moment.
      contextWrapperDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void injectIfNeeded() {
    if (!injected) {
      // The flag is set before calling inject, and both onAttach overloads end here, so the second
      // call skips injection.
      injected = true;
      ((BillUtilityInquiryFragmentInjector) generatedComponent()).inject((BillUtilityInquiryFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    // The base attach must complete first so that super.getContext() is non-null when the wrapper
    // is built from it.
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
    // If a wrapper already exists, its activity must match the one now attaching; a retained
    // fragment moved to a new activity fails the state check.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    injectIfNeeded();
  }
}
