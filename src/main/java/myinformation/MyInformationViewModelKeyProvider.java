/*
 * Gives a fixed class-name string; it does not follow a rename or move of that class.
 */
package myinformation;

/** The key under which ApplicationComponent maps MyInformationViewModel's provider. */
public final class MyInformationViewModelKeyProvider {
  private MyInformationViewModelKeyProvider() {}

  public static String provide() {
    return "ir.mimelin.android.ui.information.viewModel.MyInformationViewModel";
  }
}
