package contextcheck;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

/** Whether a Hilt fragment keeps the legacy getContext() behaviour (Hilt's FragmentGetContextFix). */
public final class ContextChecker {
  private ContextChecker() {}

  /**
   * True when the application component disables the getContext fix: the fragment then returns
   * its wrapped context even after it is detached.
   */
  public static boolean isWrapperDisabled(Context context) {
    return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
  }
}
