/*
 * Adds a shared flow of showcase items, a cart-response state, a readable and writable selected
 * index, and a string selection callback.
 */
package app.channel.ui

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import shop.ShopCartResponse
import showcase.ShopShowcaseResponse

interface SettingsView : BaseView {
    fun getGroups(): SharedFlow<List<ShopShowcaseResponse.Section.Item>>
    fun getSettings(): StateFlow<ShopCartResponse>
    fun getSelectedIndex(): Int
    fun setSelectedIndex(index: Int)
    fun setOnSelect(listener: (String) -> Unit)
}
