// Stand-in for the API server's channel endpoints: the signed-in user (GET user/info), whose
// notification count is the unread messages of the channels, and the channels themselves, a page of
// them at a time as the request's page and size ask (POST services/channels). The channels are this
// server's own list, kept in memory.
package server

class ChannelRoutes {
    private class Channel(val id: String, val title: String, val category: String, val unread: Int)

    private val channels = listOf(
        Channel("1", "اخبار", "اعلانات", 2), Channel("2", "تخفیف‌ها", "فروشگاه", 0),
        Channel("3", "بیمه", "خدمات", 1), Channel("4", "قبض‌ها", "خدمات", 0),
        Channel("5", "بلیت", "سفر", 3), Channel("6", "خیریه", "درآمد", 0), Channel("7", "پشتیبانی", "اعلانات", 1)
    )

    val routes = listOf(
        Route("GET", "user/info") {
            if (it.token.isEmpty()) fail(401, "ابتدا وارد حساب کاربری شوید.")
            else ok(mapOf("phoneNumber" to it.token, "notification" to mapOf("count" to channels.sumOf { channel -> channel.unread })))
        },
        Route("POST", "services/channels") { page((it.body["page"] as Number?)?.toInt(), (it.body["size"] as Number?)?.toInt()) }
    )

    /** Page 0 is the first; a page past the end is empty. */
    private fun page(page: Int?, size: Int?): Reply {
        if (page == null || size == null || page < 0 || size < 1) return fail(400, "صفحه معتبر نیست.")
        val items = channels.drop(page * size).take(size)
            .map { mapOf("id" to it.id, "title" to it.title, "category" to it.category, "badge" to mapOf("count" to it.unread)) }
        return Reply(200, mapOf("success" to true, "page" to mapOf("items" to items)))
    }
}
