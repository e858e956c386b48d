/*
 * Static setters that write the data manager and Gson into the messaging service's fields, one per
 * call and in any order.
 */
package messaging;

import app.data.DataManager;
import com.google.gson.Gson;
import ir.mimelin.android.service.AppFirebaseMessagingService;

/** Sets what ApplicationComponent injects into AppFirebaseMessagingService. */
public final class AppFirebaseMessagingInjector {
  public static void inject(AppFirebaseMessagingService instance, DataManager value) {
    instance.dataManager = value;
  }

  public static void injectGson(AppFirebaseMessagingService instance, Gson value) {
    instance.gson = value;
  }
}
