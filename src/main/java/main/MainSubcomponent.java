/*
 * A single inject method that fills MainActivity's injected members in place.
 */
package main;

import ir.mimelin.android.ui.main.view.MainActivity;

/** What the Hilt_ base casts its component to, to inject MainActivity. */
public interface MainSubcomponent {
  void inject(MainActivity instance);
}
