/*
 * Injects the activity's dependencies through Hilt exactly once, when the first context-available
 * callback registered in the constructor fires. It gets the component by casting this activity to
 * GeneratedComponentManager, so the concrete subclass must implement that interface.
 */
package ir.mimelin.android.ui.information;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import ir.mimelin.android.ui.base.view.BaseActivity;

import information.InformationActivityComponent;

public abstract class Hilt_InformationActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_InformationActivity() {
    super();
    _initHiltInternal();
  }

  // Injects as soon as the activity has a context
  private void _initHiltInternal() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            injectActivity();
          }
        });
  }

  @Override
  public void injectActivity() {
    if (!injected) {
      // Setting the flag first means a later injectActivity call, from the listener or elsewhere,
      // does nothing.
      injected = true;
      ((InformationActivityComponent) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(
          (InformationActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
