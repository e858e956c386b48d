/*
 * Extends the base contract with state flows for the filter load state and the filter options.
 */
package app.channel.ui

import element.ElementData
import filter.FilterOptions
import kotlinx.coroutines.flow.StateFlow

interface FilterScreen : BaseView {

    fun getFilterLoadState(): StateFlow<ElementData.LoadState>
    fun getFilters(): StateFlow<FilterOptions.Filters>


}
