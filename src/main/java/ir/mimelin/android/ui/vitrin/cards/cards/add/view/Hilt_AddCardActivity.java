/*
 * Injects the add-card activity through Dagger Hilt. A listener registered in the constructor
 * calls injectActivity when the activity's context becomes available. That method casts this
 * activity's component to AddCardActivityInjector and injects the activity only once.
 */
package ir.mimelin.android.ui.vitrin.cards.cards.add.view;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import ir.mimelin.android.ui.base.view.BaseActivity;

import addcard.AddCardActivityInjector;

public abstract class Hilt_AddCardActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_AddCardActivity() {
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
    // Later calls after the first one find the flag set and skip injection, so fields are assigned
    // once.
    if (!injected) {
      injected = true;
      ((AddCardActivityInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((AddCardActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
