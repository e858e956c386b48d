/*
 * Injects RefundActivity through a RefundActivityInjector. A listener registered in the
 * constructor calls injectActivity once the activity's context is available, and the injected flag
 * limits injection to one run. The component is obtained by casting the activity to
 * GeneratedComponentManager, so the concrete activity has to implement that interface or the cast
 * fails.
 */
package ir.mimelin.android.ui.vitrin.flight.refund;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import ir.mimelin.android.ui.base.view.BaseActivity;

import refund.RefundActivityInjector;

public abstract class Hilt_RefundActivity extends BaseActivity {
  public boolean injected = false;

  /**
   * The listener is added in the constructor so it is registered before the context becomes
   * available.
   */
  public Hilt_RefundActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            injectActivity();
          }
        });
  }

  /**
   * This overrides BaseActivity's injectActivity, so a call from there and the listener's call
   * share the same flag and inject only once.
   */
  @Override
  public void injectActivity() {
    if (!injected) {
      // Setting the flag first makes every later call skip injection, including a repeated
      // notification.
      injected = true;
      ((RefundActivityInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((RefundActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
