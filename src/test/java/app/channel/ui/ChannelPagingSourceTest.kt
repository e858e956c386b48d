/*
 * Runs the channel paging source against the app's own DataManager and a local server started once
 * per class. A refresh loads a single row, appends walk the page keys until none is returned, and
 * a refresh can restart at a given key.
 */
package app.channel.ui

import androidx.paging.PagingSource
import ir.mimelin.android.Base
import ir.mimelin.android.R
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.StandIn

/** The channel list's paging source over the app's DataManager and the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ChannelPagingSourceTest {

    @Test
    fun pagingSourceLoadsTheUserRowThenPagesWithTheirNextKeys() = runBlocking {
        val dataManager = (RuntimeEnvironment.getApplication() as Base).source
        dataManager.setTokenType("Bearer")
        // The token doubles as the user's phone here; the first load is expected to store that
        // user.
        dataManager.setAccessToken("09120000007")
        val source = ChannelPagingSource(dataManager, null)

        // the announcements row carries the user's unread count, and the user is kept
        val first = source.load(PagingSource.LoadParams.Refresh(null, 15, false)) as PagingSource.LoadResult.Page
        assertEquals(listOf(R.drawable.ic_channel to 7), first.data.map { it.icon to it.badge.count })
        // The single row's next key is 0, the first append key.
        assertEquals(0, first.nextKey)
        assertEquals("09120000007", dataManager.getUser()?.phoneNumber)

        val keys = mutableListOf<Int?>()
        val titles = mutableListOf<String>()
        var key = first.nextKey
        // Loads appends from key 0 with size 5 until nextKey is null; keys collects each page's
        // next key, so 1, 2, null means three append loads.
        while (key != null) {
            val page = source.load(PagingSource.LoadParams.Append(key, 5, false)) as PagingSource.LoadResult.Page
            titles += page.data.map { it.title }
            key = page.nextKey
            keys += key
        }
        assertEquals(listOf("اخبار", "تخفیف‌ها", "بیمه", "قبض‌ها", "بلیت", "خیریه", "پشتیبانی"), titles)
        assertEquals(listOf(1, 2, null), keys)

        // a refresh from page 1 with the first load's size gives page 1, not a later one
        val refreshed = source.load(PagingSource.LoadParams.Refresh(1, 15, false)) as PagingSource.LoadResult.Page
        assertEquals(listOf("خیریه", "پشتیبانی"), refreshed.data.map { it.title })
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = StandIn.start()

        @JvmStatic
        @AfterClass
        fun stopServer() = StandIn.stop()
    }
}
