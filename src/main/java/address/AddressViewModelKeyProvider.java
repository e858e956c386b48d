/*
 * The fixed string must keep matching the view model's full class name if that class ever moves.
 */
package address;

/** The key ApplicationComponent files AddressViewModel under: the view model's class name. */
public final class AddressViewModelKeyProvider {
  public static String provide() {
    return "ir.mimelin.android.ui.shop.cart.address.self.AddressViewModel";
  }
}
