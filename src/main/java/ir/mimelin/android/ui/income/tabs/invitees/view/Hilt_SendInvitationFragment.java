package ir.mimelin.android.ui.income.tabs.invitees.view;

import app.core.view.BaseFragment;

/**
 * Injection base for SendInvitationFragment: BaseFragment injects it, once attached, through the fragment
 * component's inject(SendInvitationFragment).
 */
public abstract class Hilt_SendInvitationFragment extends BaseFragment {
}
