package ir.mimelin.android.ui.income.tabs.invitees.view

/** The contacts screen as its presenter sees it: the invitation results. */
interface ContactView : InvitationResultView
