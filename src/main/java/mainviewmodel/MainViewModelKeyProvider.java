/*
 * A constant string, so it does not follow a rename or move of the view model class.
 */
package mainviewmodel;

/** The key ApplicationComponent files MainViewModel under: the view model's class name. */
public final class MainViewModelKeyProvider {
  public static String provide() {
    return "ir.mimelin.android.ui.main.viewmodel.MainViewModel";
  }
}
