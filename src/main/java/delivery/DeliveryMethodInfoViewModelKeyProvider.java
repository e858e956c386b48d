/*
 * Returns a fixed string that must match the view model's fully qualified class name exactly, or
 * the lookup under this key finds nothing.
 */
package delivery;

/** The key ApplicationComponent files DeliveryMethodInfoViewModel under: the view model's class name. */
public final class DeliveryMethodInfoViewModelKeyProvider {
  public static String provide() {
    return "ir.mimelin.android.ui.shop.cart.deliver.DeliveryMethodInfoViewModel";
  }
}
