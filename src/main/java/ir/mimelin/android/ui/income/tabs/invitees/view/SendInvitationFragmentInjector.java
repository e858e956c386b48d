/*
 * Assigns the given presenter to the fragment's mPresenter field, replacing any earlier value, and
 * does nothing else.
 */
package ir.mimelin.android.ui.income.tabs.invitees.view;

import invitees.SendInvitationPresenter;

/** Sets what ApplicationComponent injects into SendInvitationFragment. */
public final class SendInvitationFragmentInjector {
  public static void inject(SendInvitationFragment instance, SendInvitationPresenter<InviteesView> value) {
    instance.mPresenter = value;
  }
}
