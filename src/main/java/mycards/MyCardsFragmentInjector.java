/*
 * Assigns the presenter to MyCardsFragment's mPresenter field; the fragment's other members are
 * not touched here.
 */
package mycards;

import ir.mimelin.android.ui.vitrin.cards.myCards.view.MyCardsFragment;
import mycardspresenter.MyCardsPresenter;

/** Sets what ApplicationComponent injects into MyCardsFragment. */
public final class MyCardsFragmentInjector {
  public static void inject(MyCardsFragment instance, MyCardsPresenter<MyCardsView> value) {
    instance.mPresenter = value;
  }
}
