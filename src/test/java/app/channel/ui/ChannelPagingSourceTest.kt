package app.channel.ui

import androidx.paging.PagingSource
import org.robolectric.RuntimeEnvironment
import app.api.ApiService
import app.data.AppDataManager
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import db.DbHelper
import hd.AppPreferenceHelper
import ir.mimelin.android.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Proxy
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class ChannelPagingSourceTest {

    @Test
    fun pagingSourceLoadsTheUserRowThenPagesWithTheirNextKeys() = runBlocking {
        // the server's channel list: 12 rows, served page by page as the request asks
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            fun reply(exchange: com.sun.net.httpserver.HttpExchange, json: String) {
                val bytes = json.toByteArray()
                exchange.sendResponseHeaders(200, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            createContext("/user/info") { reply(it, """{"data":{"notification":{"count":3}}}""") }
            createContext("/services/channels") {
                val request = JsonParser.parseString(it.requestBody.reader().readText()).asJsonObject
                val page = request["page"].asInt
                val size = request["size"].asInt
                val items = (1..12).drop(page * size).take(size).joinToString(",") { n -> """{"id":"$n","title":"channel $n"}""" }
                reply(it, """{"page":{"items":[$items]}}""")
            }
            start()
        }
        try {
            val context = RuntimeEnvironment.getApplication()
            val api = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.address.port}/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService::class.java)
            val noCards = Proxy.newProxyInstance(DbHelper::class.java.classLoader, arrayOf(DbHelper::class.java)) { _, _, _ -> error("unused") } as DbHelper
            val dataManager = AppDataManager(context, AppPreferenceHelper(context, "channel_test", Gson()), api, noCards)
            val source = ChannelPagingSource(dataManager, null)

            val first = source.load(PagingSource.LoadParams.Refresh(null, 15, false)) as PagingSource.LoadResult.Page
            assertEquals(listOf(R.drawable.ic_channel to 3), first.data.map { it.icon to it.badge.count })
            assertEquals(0, first.nextKey)
            assertEquals(3, dataManager.getUser()?.notification?.count)

            val keys = mutableListOf<Int?>()
            val titles = mutableListOf<String>()
            var key = first.nextKey
            while (key != null) {
                val page = source.load(PagingSource.LoadParams.Append(key, 5, false)) as PagingSource.LoadResult.Page
                titles += page.data.map { it.title }
                key = page.nextKey
                keys += key
            }
            assertEquals((1..12).map { "channel $it" }, titles)
            assertEquals(listOf(1, 2, 3, null), keys)
        } finally {
            server.stop(0)
        }
    }
}
