/*
 * Supplies the constant string key for the charity view model, with no lookup at runtime.
 */
package charities;

/** The key ApplicationComponent files CharityViewModel under: the view model's class name. */
public final class CharityViewModelKeyProvider {
  public static String provide() {
    return "ir.mimelin.android.ui.vitrin.charities.viewModel.CharityViewModel";
  }
}
