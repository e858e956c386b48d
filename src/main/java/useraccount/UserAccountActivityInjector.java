/*
 * Assigns the presenter to the activity's mPresenter; its view type argument is Object, so no view
 * interface is fixed.
 */
package useraccount;

import ir.mimelin.android.ui.profile.tabs.others.user_account.view.UserAccountActivity;
import useraccountpresenter.UserAccountPresenter;

/** Sets what ApplicationComponent injects into UserAccountActivity. */
public final class UserAccountActivityInjector {
  public static void inject(UserAccountActivity instance, UserAccountPresenter<Object> value) {
    instance.mPresenter = value;
  }
}
