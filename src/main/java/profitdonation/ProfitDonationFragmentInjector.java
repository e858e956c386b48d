/*
 * Puts the non-generic ProfitDonationPresenter straight into the fragment's mPresenter field and
 * does nothing else.
 */
package profitdonation;

import ir.mimelin.android.ui.vitrin.charities.profitDonation.ProfitDonationFragment;

/** Sets what ApplicationComponent injects into ProfitDonationFragment. */
public final class ProfitDonationFragmentInjector {
  public static void inject(ProfitDonationFragment instance, ProfitDonationPresenter value) {
    instance.mPresenter = value;
  }
}
