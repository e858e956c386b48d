/*
 * Writes the given presenter into MainActivity's mPresenter field; a second call replaces the
 * first.
 */
package mainview;

import ir.mimelin.android.ui.main.view.MainActivity;
import mainpresenter.MainPresenter;

/** Sets what ApplicationComponent injects into MainActivity. */
public final class MainActivityInjector {
  public static void inject(MainActivity instance, MainPresenter<MainView> value) {
    instance.mPresenter = value;
  }
}
