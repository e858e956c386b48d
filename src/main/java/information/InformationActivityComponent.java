/*
 * The implementing component fills InformationActivity's injected fields when inject is called.
 */
package information;

import ir.mimelin.android.ui.information.InformationActivity;

/** What Hilt_InformationActivity casts the activity component to. */
public interface InformationActivityComponent {
  void inject(InformationActivity activity);
}
