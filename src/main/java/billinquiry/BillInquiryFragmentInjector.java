/*
 * Writes the given inquiry presenter, typed over Object, into the fragment's mPresenter field,
 * replacing any earlier one.
 */
package billinquiry;

import ir.mimelin.android.ui.vitrin.bill.inquiry.BillInquiryFragment;

/** Sets what ApplicationComponent injects into BillInquiryFragment. */
public final class BillInquiryFragmentInjector {
  public static void inject(BillInquiryFragment instance, BillInquiryPresenter<Object> value) {
    instance.mPresenter = value;
  }
}
