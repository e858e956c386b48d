package ir.mimelin.android.ui.income.tabs.invitees.view

/** The view type its presenter is bound to; these sources name no member of it. */
interface ContactView
