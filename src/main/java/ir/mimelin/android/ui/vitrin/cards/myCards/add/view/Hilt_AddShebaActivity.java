/*
 * Injects the add-sheba activity via Dagger Hilt. Its constructor registers a listener that calls
 * injectActivity once the context is available. injectActivity casts this activity's component to
 * AddShebaActivityInjector and injects the activity a single time.
 */
package ir.mimelin.android.ui.vitrin.cards.myCards.add.view;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import ir.mimelin.android.ui.base.view.BaseActivity;

import addsheba.AddShebaActivityInjector;

public abstract class Hilt_AddShebaActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_AddShebaActivity() {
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
    // The flag is set before inject, so repeated calls to injectActivity inject only once.
    if (!injected) {
      injected = true;
      ((AddShebaActivityInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((AddShebaActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
