/*
 * Assigns the presenter to the activity's mPresenter field; the class keeps no state and has only
 * this static method.
 */
package addnumber;

import addnumberpresenter.AddNumberPresenter;
import ir.mimelin.android.ui.profile.tabs.others.numbers.add.view.AddNumberActivity;

/** Sets what ApplicationComponent injects into AddNumberActivity. */
public final class AddNumberActivityInjector {
  public static void inject(AddNumberActivity instance, AddNumberPresenter<AddNumberView> value) {
    instance.mPresenter = value;
  }
}
