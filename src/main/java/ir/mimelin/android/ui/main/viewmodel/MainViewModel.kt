package ir.mimelin.android.ui.main.viewmodel

import androidx.lifecycle.ViewModel
import app.data.DataManager

/** A view model of which these sources hold only its constructor, as ApplicationComponent calls it. */
class MainViewModel(dataManager: DataManager) : ViewModel()
