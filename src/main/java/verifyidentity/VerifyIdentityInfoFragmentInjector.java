/*
 * Injects by assigning the presenter to the VerifyIdentityInfoFragment's mPresenter field; nothing
 * is checked, so a null value leaves the fragment without a presenter.
 */
package verifyidentity;

import ir.mimelin.android.ui.profile.sections.identityVerification.verifyIdentityInfo.view.VerifyIdentityInfoFragment;
import verifyidentitypresenter.VerifyIdentityInfoPresenter;

/** Sets what ApplicationComponent injects into VerifyIdentityInfoFragment. */
public final class VerifyIdentityInfoFragmentInjector {
  public static void inject(VerifyIdentityInfoFragment instance, VerifyIdentityInfoPresenter<VerifyIdentityInfoView> value) {
    instance.mPresenter = value;
  }
}
