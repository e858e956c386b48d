package ir.mimelin.android.ui.messaging.channel.self

import androidx.lifecycle.ViewModel
import app.data.DataManager

/** A view model of which these sources hold only its constructor, as ApplicationComponent calls it. */
class ChannelViewModel(dataManager: DataManager) : ViewModel()
