/*
 * Injects the bill utility activity with Dagger Hilt. The constructor registers a
 * context-available listener, and when the activity's context becomes available the listener calls
 * injectActivity. That method gets this activity's component, casts it to
 * BillUtilityActivityInjector and injects the activity once.
 */
package ir.mimelin.android.ui.vitrin.bill.inquiry.utility;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import ir.mimelin.android.ui.base.view.BaseActivity;

import billutility.BillUtilityActivityInjector;

public abstract class Hilt_BillUtilityActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_BillUtilityActivity() {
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

  @Override
  public void injectActivity() {
    // The flag makes later calls to injectActivity, after the listener has fired, do nothing, so
    // fields are never injected twice.
    if (!injected) {
      injected = true;
      ((BillUtilityActivityInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((BillUtilityActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
