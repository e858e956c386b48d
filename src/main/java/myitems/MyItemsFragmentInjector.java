/*
 * Assigns the presenter directly to MyItemsFragment's mPresenter field, which must be reachable
 * from this package.
 */
package myitems;

import ir.mimelin.android.ui.vitrin.myItems.view.MyItemsFragment;
import myitemspresenter.MyItemsPresenter;

/** Sets what ApplicationComponent injects into MyItemsFragment. */
public final class MyItemsFragmentInjector {
  public static void inject(MyItemsFragment instance, MyItemsPresenter<MyItemsView> value) {
    instance.mPresenter = value;
  }
}
