/*
 * Two entry points that perform the same injection of MainShowcaseFragment.
 */
package mainshowcase;

import ir.mimelin.android.ui.main.sections.showcase.main.MainShowcaseFragment;

/** What the Hilt_ base casts its component to, to inject MainShowcaseFragment. */
public interface MainShowcaseSubcomponent {
  void inject(MainShowcaseFragment instance);

  /**
   * Same as inject; it only forwards.
   */
  default void injectMainShowcaseFragment(MainShowcaseFragment instance) {
    inject(instance);
  }
}
