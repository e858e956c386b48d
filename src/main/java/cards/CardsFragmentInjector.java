/*
 * Lets CardsFragment receive its presenter. The abstract inject is the component's entry point,
 * and the static inject writes the presenter field directly.
 */
package cards;

import cardspresenter.CardsPresenter;
import ir.mimelin.android.ui.vitrin.cards.cards.view.CardsFragment;

/**
 * Sets CardsFragment's injected presenter (ApplicationComponent calls it); it is also the type the
 * Hilt_ base casts the component to, to inject the screen.
 */
public interface CardsFragmentInjector {
  void inject(CardsFragment instance);

  /**
   * Writes the field without checks; mPresenter must be public, since it is set from another
   * package.
   */
  public static void inject(CardsFragment instance, CardsPresenter<CardsView> value) {
    instance.mPresenter = value;
  }
}
