/*
 * Lets the Hilt_ base inject ChannelActivity through its component; it declares only that method.
 */
package channelself;

import ir.mimelin.android.ui.messaging.channel.self.ChannelActivity;

/** What the Hilt_ base casts its component to, to inject ChannelActivity. */
public interface ChannelActivitySubcomponent {
  void inject(ChannelActivity instance);
}
