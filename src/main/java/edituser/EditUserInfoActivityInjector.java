/*
 * Puts the given presenter, typed to EditUserInfoView, into EditUserInfoActivity's mPresenter
 * field by direct assignment, overwriting any earlier value.
 */
package edituser;

import edituserpresenter.EditUserInfoPresenter;
import ir.mimelin.android.ui.profile.tabs.others.edituser.view.EditUserInfoActivity;

/** Sets what ApplicationComponent injects into EditUserInfoActivity. */
public final class EditUserInfoActivityInjector {
  public static void inject(EditUserInfoActivity instance, EditUserInfoPresenter<EditUserInfoView> value) {
    instance.mPresenter = value;
  }
}
