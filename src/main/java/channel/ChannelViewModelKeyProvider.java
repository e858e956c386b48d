/*
 * Supplies the constant string key for the channel view model, with no lookup at runtime.
 */
package channel;

/** The key ApplicationComponent files ChannelViewModel under: the view model's class name. */
public final class ChannelViewModelKeyProvider {
  public static String provide() {
    return "ir.mimelin.android.ui.messaging.channel.self.ChannelViewModel";
  }
}
