package ir.mimelin.android.ui.income.tabs.invitees.view;

import app.core.view.BaseFragment;

/**
 * Injection base for InviteesFragment: BaseFragment injects it, once attached, through the fragment
 * component's inject(InviteesFragment).
 */
public abstract class Hilt_InviteesFragment extends BaseFragment {
}
