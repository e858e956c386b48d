/*
 * Extends the base contract for search: state flows for the query, search state, suggestions,
 * selected user and result count, and a clear call.
 */
package app.channel.ui

import element.ElementData
import kotlinx.coroutines.flow.StateFlow
import model.Suggestion
import user.User
import java.util.ArrayList

interface SearchView : BaseView {
    fun getQuery(): StateFlow<String>
    fun getSearchState(): StateFlow<ElementData.LoadState>
    fun getSuggestions(): StateFlow<ArrayList<Suggestion>>
    fun getSelected(): StateFlow<User>
    fun getResultCount(): StateFlow<Int>
    fun clear()
}
