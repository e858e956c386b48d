/*
 * Writes the component-built presenter straight into ContactActivity's mPresenter field, without
 * checking either argument.
 */
package ir.mimelin.android.ui.income.tabs.invitees.view;

import invitees.ContactPresenter;

/** Sets what ApplicationComponent injects into ContactActivity. */
public final class ContactActivityInjector {
  public static void inject(ContactActivity instance, ContactPresenter<ContactView> value) {
    instance.mPresenter = value;
  }
}
