package ir.mimelin.android.ui.shop.cart.address.self

import androidx.lifecycle.ViewModel
import app.data.DataManager

/** A view model of which these sources hold only its constructor, as ApplicationComponent calls it. */
class AddressViewModel(dataManager: DataManager) : ViewModel()
