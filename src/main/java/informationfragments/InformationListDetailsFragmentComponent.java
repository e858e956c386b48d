/*
 * When inject is called, the component that implements this interface fills in
 * InformationListDetailsFragment's injected fields.
 */
package informationfragments;

import ir.mimelin.android.ui.information.fragments.InformationListDetailsFragment;

/** What Hilt_InformationListDetailsFragment casts the fragment component to. */
public interface InformationListDetailsFragmentComponent {
  void inject(InformationListDetailsFragment fragment);
}
