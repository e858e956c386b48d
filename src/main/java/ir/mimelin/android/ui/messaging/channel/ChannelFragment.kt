package ir.mimelin.android.ui.messaging.channel

/** A screen of which these sources hold only what ApplicationComponent injects into it. */
class ChannelFragment : Hilt_ChannelFragment()
