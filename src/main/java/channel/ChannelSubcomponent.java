/*
 * Lets the Hilt_ base inject ChannelFragment through its component.
 */
package channel;

import ir.mimelin.android.ui.messaging.channel.ChannelFragment;

/** What the Hilt_ base casts its component to, to inject ChannelFragment. */
public interface ChannelSubcomponent {
  void inject(ChannelFragment instance);

  /**
   * Only delegates to inject, giving callers a second name for the same call.
   */
  default void injectChannelFragment(ChannelFragment instance) {
    inject(instance);
  }
}
