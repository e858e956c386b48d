/*
 * Writes the given DataManager into the StackWidgetOriginCardService's dataManager field,
 * overwriting any earlier value.
 */
package widgets;

import app.data.DataManager;
import ir.mimelin.android.ui.widgets.StackWidgetOriginCardService;

/** Sets what ApplicationComponent injects into StackWidgetOriginCardService. */
public final class StackWidgetOriginCardInjector {
  public static void inject(StackWidgetOriginCardService instance, DataManager value) {
    instance.dataManager = value;
  }
}
