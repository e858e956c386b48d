/*
 * The static inject overwrites the presenter field on every call, so the last value given is the
 * one the activity uses.
 */
package addcard;

import addcardpresenter.AddCardPresenter;
import ir.mimelin.android.ui.vitrin.cards.cards.add.view.AddCardActivity;

/**
 * What Hilt_AddCardActivity casts the activity component to; its static method sets the
 * activity's injected presenter (ApplicationComponent calls it).
 */
public interface AddCardActivityInjector {
  void inject(AddCardActivity activity);

  static void inject(AddCardActivity instance, AddCardPresenter<AddCardView> value) {
    instance.presenter = value;
  }
}
