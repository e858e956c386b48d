/*
 * Serves two uses: a component implements the abstract inject, and the static inject assigns a
 * given presenter to the fragment's mPresenter field.
 */
package utilityinquiry;

import ir.mimelin.android.ui.vitrin.bill.inquiry.utility.fragment.BillUtilityInquiryFragment;

/**
 * Sets BillUtilityInquiryFragment's injected presenter (ApplicationComponent calls it); it is also the type the
 * Hilt_ base casts the component to, to inject the screen.
 */
public interface BillUtilityInquiryFragmentInjector {
  void inject(BillUtilityInquiryFragment instance);

  public static void inject(BillUtilityInquiryFragment instance, BillUtilityInquiryPresenter<BillUtilityInquiryView> value) {
    instance.mPresenter = value;
  }
}
