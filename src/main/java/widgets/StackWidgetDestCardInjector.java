/*
 * Writes the given DataManager into the StackWidgetDestCardService's dataManager field,
 * overwriting any earlier value.
 */
package widgets;

import app.data.DataManager;
import ir.mimelin.android.ui.widgets.StackWidgetDestCardService;

/** Sets what ApplicationComponent injects into StackWidgetDestCardService. */
public final class StackWidgetDestCardInjector {
  public static void inject(StackWidgetDestCardService instance, DataManager value) {
    instance.dataManager = value;
  }
}
