package ir.mimelin.android.ui.shop.cart.deliver

import androidx.lifecycle.ViewModel
import app.data.DataManager

/** A view model of which these sources hold only its constructor, as ApplicationComponent calls it. */
class DeliveryMethodInfoViewModel(dataManager: DataManager) : ViewModel()
