/*
 * Writes the presenter into MyIdsFragment's mPresenter field; a later call overwrites an earlier
 * one.
 */
package myids;

import ir.mimelin.android.ui.income.tabs.ids.view.MyIdsFragment;
import myidspresenter.MyIdsPresenter;

/** Sets what ApplicationComponent injects into MyIdsFragment. */
public final class MyIdsFragmentInjector {
  public static void inject(MyIdsFragment instance, MyIdsPresenter<MyIdsView> value) {
    instance.mPresenter = value;
  }
}
