/*
 * The implementing component sets AddPhoneInfoFragment's injected fields each time inject receives
 * that fragment.
 */
package informationfragments;

import ir.mimelin.android.ui.information.fragments.AddPhoneInfoFragment;

/** What Hilt_AddPhoneInfoFragment casts the fragment component to. */
public interface AddPhoneInfoFragmentComponent {
  void inject(AddPhoneInfoFragment fragment);
}
