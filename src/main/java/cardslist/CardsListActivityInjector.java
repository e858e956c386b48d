/*
 * Lets CardsListActivity receive its presenter. The abstract inject is the component's entry
 * point, and the static inject assigns the field.
 */
package cardslist;

import base.BaseView;
import ir.mimelin.android.ui.vitrin.cards.CardsListActivity;

/**
 * Sets CardsListActivity's injected presenter (ApplicationComponent calls it); it is also the type the
 * Hilt_ base casts the component to, to inject the screen.
 */
public interface CardsListActivityInjector {
  void inject(CardsListActivity instance);

  /**
   * The presenter's view type is BaseView; mPresenter must be public, since it is set from another
   * package.
   */
  public static void inject(CardsListActivity instance, CardsListPresenter<BaseView> value) {
    instance.mPresenter = value;
  }
}
