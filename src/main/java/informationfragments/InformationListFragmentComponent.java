/*
 * When inject is called, the component that implements this interface fills in
 * InformationListFragment's injected fields.
 */
package informationfragments;

import ir.mimelin.android.ui.information.fragments.InformationListFragment;

/** What Hilt_InformationListFragment casts the fragment component to. */
public interface InformationListFragmentComponent {
  void inject(InformationListFragment fragment);
}
