package ir.mimelin.android.ui.messaging.channel.self

/** A screen of which these sources hold only what ApplicationComponent injects into it. */
class ChannelActivity : Hilt_ChannelActivity()
