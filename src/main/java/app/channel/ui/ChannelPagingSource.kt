/*
 * Loads channel items for the Paging library with integer page keys starting at -1. Key -1 fetches
 * user info, stores the user in the data manager and yields one announcement item with the
 * notification count as its badge. Keys from 0 up post the shared page request and return its
 * items.
 */
package app.channel.ui

import androidx.paging.PagingSource
import androidx.paging.PagingState
import common.UserInfoResponse
import app.api.RequestExecutor
import app.api.ApiResult
import app.core.base.ResultListener
import channel.ChannelItem
import channel.ChannelsPageRequest
import channel.ChannelsPageResponse
import app.data.DataManager
import ir.mimelin.android.R

class ChannelPagingSource(
    private val dataManager: DataManager,
    private val view: ResultListener?
) : PagingSource<Int, ChannelItem>() {

    /**
     * One request object is reused, and load overwrites its page on every call. Its size stays
     * five, the page that the keys count, whatever size the pager asks for.
     */
    private val request = ChannelsPageRequest(
        page = -1,
        size = 5 // Number of items per page
    )

    /**
     * Takes the page nearest the anchor and steps from a neighbour key: prevKey 2 gives 3, while
     * the announcement page (prevKey null, nextKey 0) gives -1, which reloads that page.
     */
    override fun getRefreshKey(state: PagingState<Int, ChannelItem>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ChannelItem> {
        // A null key, as on the first load, becomes -1, the announcement page.
        val page = params.key ?: -1

        val responseMessage = if (page != -1) {
            // For subsequent pages, use the original request
            request.page = page
            RequestExecutor.execute<ChannelsPageResponse>(
                view = view,
                call = { dataManager.postChannelsPage(request) }
            )
        } else {
            // For initial page, use user info request
            val userInfoResponse = RequestExecutor.execute<UserInfoResponse>(
                view = view,
                call = { dataManager.getUserInfo() }
            )
            // On failure the user is left unchanged and an empty page still points on to page 0,
            // so the channel list loads anyway.
            if (userInfoResponse is ApiResult.Success) {
                val user = userInfoResponse.data?.user
                dataManager.setUser(user)
                val badge = ChannelItem.Badge(user?.notification?.count)
                return LoadResult.Page(
                    data = listOf(
                        ChannelItem(
                            null,
                            title = "پیام‌های عمومی آرونا",
                            category = "اعلانات",
                            icon = R.drawable.ic_channel,
                            badge = badge
                        )
                    ),
                    prevKey = null,
                    nextKey = 0
                )
            }
            return LoadResult.Page(
                data = emptyList(),
                prevKey = null,
                nextKey = 0
            )
        }

        // Any non-success result becomes a generic error for this load.
        return when (responseMessage) {
            is ApiResult.Success -> {
                // A missing body or page counts as empty, which ends paging through a null
                // nextKey; page 0 gets prevKey -1, pointing back at the announcement page.
                val messages = responseMessage.data?.page?.items ?: emptyList()
                LoadResult.Page(
                    data = messages,
                    prevKey = if (page == -1) null else page - 1,
                    nextKey = if (messages.isEmpty()) null else page + 1
                )
            }

            else -> LoadResult.Error(Throwable("error"))
        }
    }


}
