/*
 * Gives a VerificationStatusFragment its presenter by writing the fragment's mPresenter field
 * directly; a second call overwrites the first presenter.
 */
package verificationstatus;

import ir.mimelin.android.ui.profile.sections.identityVerification.verificationStatus.view.VerificationStatusFragment;
import verificationstatuspresenter.VerificationStatusPresenter;

/** Sets what ApplicationComponent injects into VerificationStatusFragment. */
public final class VerificationStatusFragmentInjector {
  public static void inject(VerificationStatusFragment instance, VerificationStatusPresenter<VerificationStatusView> value) {
    instance.mPresenter = value;
  }
}
