package billutility;

import ir.mimelin.android.ui.vitrin.bill.inquiry.utility.BillUtilityActivity;

/** What Hilt_BillUtilityActivity casts the activity component to. */
public interface BillUtilityActivityInjector {
  void inject(BillUtilityActivity activity);
}
