/*
 * Assigns the presenter to the activity's mPresenter field; the class keeps no state and offers
 * only this static method.
 */
package adduserid;

import adduseridpresenter.AddUserIdPresenter;
import ir.mimelin.android.ui.profile.tabs.user_ids.add.view.AddUserIdActivity;

/** Sets what ApplicationComponent injects into AddUserIdActivity. */
public final class AddUserIdActivityInjector {
  public static void inject(AddUserIdActivity instance, AddUserIdPresenter<AddUserIdView> value) {
    instance.mPresenter = value;
  }
}
