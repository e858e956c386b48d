/*
 * Returns a fixed class-name string, so moving or renaming the view model needs this string
 * changed too.
 */
package billutility;

/** The key ApplicationComponent files BillUtilityViewModel under: the view model's class name. */
public final class BillUtilityViewModelKeyProvider {
  public static String provide() {
    return "ir.mimelin.android.ui.vitrin.bill.inquiry.utility.BillUtilityViewModel";
  }
}
