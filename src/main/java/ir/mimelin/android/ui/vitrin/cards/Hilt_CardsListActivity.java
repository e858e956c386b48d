/*
 * Injects the cards list activity through Dagger Hilt. The constructor registers a listener that
 * calls injectActivity once the activity's context is available. injectActivity takes the
 * component from this activity, casts it to CardsListActivityInjector and injects the activity
 * only on its first call.
 */
package ir.mimelin.android.ui.vitrin.cards;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import ir.mimelin.android.ui.base.view.BaseTabedActivity;

import cardslist.CardsListActivityInjector;

public abstract class Hilt_CardsListActivity extends BaseTabedActivity {
  public boolean injected = false;

  public Hilt_CardsListActivity() {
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
    // The flag is set before inject, so any later call to injectActivity returns without injecting
    // again.
    if (!injected) {
      injected = true;
      ((CardsListActivityInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((CardsListActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
