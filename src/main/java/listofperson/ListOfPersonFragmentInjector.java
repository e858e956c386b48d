/*
 * Assigns the presenter straight to ListOfPersonFragment's mPresenter field; nothing else about
 * the fragment is touched here.
 */
package listofperson;

import ir.mimelin.android.ui.vitrin.flight.refund.list_of_person.ListOfPersonFragment;

/** Sets what ApplicationComponent injects into ListOfPersonFragment. */
public final class ListOfPersonFragmentInjector {
  public static void inject(ListOfPersonFragment instance, ListOfPersonPresenter<ListOfPersonView> value) {
    instance.mPresenter = value;
  }
}
