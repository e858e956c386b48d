/*
 * The component implements inject; the default method only forwards to it, so both entry points do
 * the same injection.
 */
package shopshowcase;

import ir.mimelin.android.ui.main.sections.showcase.shopshowcase.view.ShopShowcaseFragment;

/** What the Hilt_ base casts its component to, to inject ShopShowcaseFragment. */
public interface ShopShowcaseSubcomponent {
  void inject(ShopShowcaseFragment instance);

  default void injectShopShowcaseFragment(ShopShowcaseFragment instance) {
    inject(instance);
  }
}
