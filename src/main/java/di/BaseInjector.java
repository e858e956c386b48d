/*
 * Three static setters, one for each of Base's fields: the data manager, the disposable container
 * and the scheduler provider. Each overwrites its field with no check, so null is stored as given.
 */
package di;

import app.data.DataManager;
import io.reactivex.disposables.CompositeDisposable;
import ir.mimelin.android.Base;
import scheduler.SchedulerProvider;

/** Sets what ApplicationComponent injects into the Application. */
public final class BaseInjector {
  /**
   * The DataManager goes into the field named source.
   */
  public static void injectSource(Base instance, DataManager value) {
    instance.source = value;
  }

  public static void injectCompositeDisposable(Base instance, CompositeDisposable value) {
    instance.compositeDisposable = value;
  }

  public static void injectSchedulerProvider(Base instance, SchedulerProvider value) {
    instance.schedulerProvider = value;
  }
}
