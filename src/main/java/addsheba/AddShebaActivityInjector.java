/*
 * The static inject overwrites mPresenter on every call, so whichever presenter is assigned last
 * is the one the activity uses.
 */
package addsheba;

import addshebapresenter.AddShebaPresenter;
import ir.mimelin.android.ui.vitrin.cards.myCards.add.view.AddShebaActivity;

/**
 * Sets AddShebaActivity's injected presenter (ApplicationComponent calls it); it is also the type the
 * Hilt_ base casts the component to, to inject the screen.
 */
public interface AddShebaActivityInjector {
  void inject(AddShebaActivity instance);

  public static void inject(AddShebaActivity instance, AddShebaPresenter<AddShebaView> value) {
    instance.mPresenter = value;
  }
}
