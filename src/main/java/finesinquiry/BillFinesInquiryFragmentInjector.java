/*
 * Assigns the given presenter, typed to BillFinesInquiryView, directly to the fragment's
 * mPresenter field, overwriting what it held.
 */
package finesinquiry;

import ir.mimelin.android.ui.vitrin.bill.inquiry.fines.fines_inquiry.BillFinesInquiryFragment;

/** Sets what ApplicationComponent injects into BillFinesInquiryFragment. */
public final class BillFinesInquiryFragmentInjector {
  public static void inject(BillFinesInquiryFragment instance, BillFinesInquiryPresenter<BillFinesInquiryView> value) {
    instance.mPresenter = value;
  }
}
