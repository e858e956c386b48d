/*
 * Puts the ShopView-typed presenter straight into the activity's mPresenter field.
 */
package shop;

import ir.mimelin.android.ui.shop.self.ShopActivity;

/** Sets what ApplicationComponent injects into ShopActivity. */
public final class ShopActivityInjector {
  public static void inject(ShopActivity instance, ShopPresenter<ShopView> value) {
    instance.mPresenter = value;
  }
}
