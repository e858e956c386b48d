/*
 * Returns the same fixed string on every call; nothing is computed.
 */
package shop;

/** The key ApplicationComponent files ShopViewModel under: the view model's class name. */
public final class ShopViewModelKeyProvider {
  public static String provide() {
    return "ir.mimelin.android.ui.shop.self.ShopViewModel";
  }
}
