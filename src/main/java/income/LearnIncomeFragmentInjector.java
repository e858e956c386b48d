/*
 * Its implementing component fills LearnIncomeFragment's injected fields when inject runs.
 */
package income;

import ir.mimelin.android.ui.income.tabs.learn.LearnIncomeFragment;

/** What Hilt_LearnIncomeFragment casts the fragment component to. */
public interface LearnIncomeFragmentInjector {
  void inject(LearnIncomeFragment fragment);
}
