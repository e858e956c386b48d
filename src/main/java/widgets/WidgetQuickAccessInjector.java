/*
 * Writes the given DataManager into the WidgetQuickAccessService's dataManager field, replacing
 * any earlier value.
 */
package widgets;

import app.data.DataManager;
import ir.mimelin.android.ui.widgets.WidgetQuickAccessService;

/** Sets what ApplicationComponent injects into WidgetQuickAccessService. */
public final class WidgetQuickAccessInjector {
  public static void inject(WidgetQuickAccessService instance, DataManager value) {
    instance.dataManager = value;
  }
}
