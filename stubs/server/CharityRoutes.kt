// Stand-in for the API server's charity and money-transfer endpoints: each user's recurring charity
// payments (schedule/payment/recurrent*), the charity store and subscription that a share of their
// profit goes to (user/giveaway*), kept in memory under the user's token; the banks a transfer can
// start from (services/getAllBanksListWithStatus), and the blind card-to-card transfer, whose
// identifier the Parsian gateway (GatewayRoutes) then refuses unpaid.
package server

import java.util.concurrent.atomic.AtomicLong

class CharityRoutes {
    private class Account {
        val payments = ArrayList<MutableMap<String, Any?>>()
        /** The store and subscription entries, by kind ("store", "subscription"). */
        val giveaways = HashMap<String, MutableMap<String, Any?>>()
    }

    private val accounts = HashMap<String, Account>()
    private val nextId = AtomicLong(1)

    val routes = listOf(
        Route("GET", "schedule/payment/recurrent") { signedIn(it) { account -> ok(account.payments.filter { p -> p["isActive"] == true }) } },
        Route("POST", "schedule/payment/recurrent/charity") { signedIn(it) { account -> savePayment(account, it.body, null) } },
        Route("PUT", "schedule/payment/recurrent/charity") { signedIn(it) { account -> savePayment(account, it.body, it.body["id"] as String?) } },
        Route("DELETE", "schedule/payment/recurrent/all/{id}") { signedIn(it) { account -> stopPayment(account, it.params["id"]) } },
        Route("GET", "user/giveaway/details") { signedIn(it) { account -> ok(account.giveaways) } },
        Route("PATCH", "user/giveaway") { signedIn(it) { account -> giveaway(account, it.body) } },
        Route("GET", "services/getAllBanksListWithStatus") { ok(BANKS.map { (id, name, type) ->
            mapOf("id" to id, "name" to name, "type" to type, "isActive" to (type != null)) }, TRANSFER_MESSAGE) },
        Route("POST", "transaction/transferMoney/cardToCard/blind") {
            signedIn(it) { ok(mapOf("identifier" to "transfer-${nextId.getAndIncrement()}", "gateway" to "parsian")) }
        }
    )

    /** A payment to the charity [body]'s charityId names, monthly unless a period is given. */
    private fun savePayment(account: Account, body: Map<String, Any?>, id: String?): Reply {
        val charityId = body["charityId"] as String? ?: return fail(400, "موسسه خیریه انتخاب نشده است.")
        val amount = (body["amount"] as Number?)?.toLong()?.takeIf { it > 0 } ?: return fail(400, "مبلغ معتبر نیست.")
        val payment = mutableMapOf<String, Any?>(
            "id" to (id ?: nextId.getAndIncrement().toString()), "amount" to amount,
            "period" to (body["period"] ?: "monthly"), "isActive" to (body["isActive"] ?: true),
            "charity" to mapOf("id" to charityId, "organization" to mapOf("name" to charityId))
        )
        if (id == null) {
            account.payments.add(payment)
        } else {
            val index = account.payments.indexOfFirst { it["id"] == id }
            if (index < 0) return fail(404, "پرداخت پیدا نشد.")
            account.payments[index] = payment
        }
        return ok(null, "ذخیره شد.")
    }

    private fun stopPayment(account: Account, id: String?): Reply {
        val payment = account.payments.find { it["id"] == id && it["isActive"] == true } ?: return fail(404, "پرداخت پیدا نشد.")
        payment["isActive"] = false
        return ok(null, "پرداخت دوره‌ای غیرفعال شد.")
    }

    /**
     * A share of the profit for the charity named charityId: a percent over zero starts it (a
     * store, or a subscription when the id starts with "subscription"), zero stops the entry with
     * that slug.
     */
    private fun giveaway(account: Account, body: Map<String, Any?>): Reply {
        val slug = body["charityId"] as String? ?: return fail(400, "موسسه خیریه انتخاب نشده است.")
        val percent = (body["percent"] as Number?)?.toInt() ?: return fail(400, "درصد معتبر نیست.")
        if (percent == 0) {
            val entry = account.giveaways.values.find { it["slug"] == slug && it["isActive"] == true }
                ?: return fail(404, "مورد فعالی پیدا نشد.")
            entry["isActive"] = false
            return ok(null, "غیرفعال شد.")
        }
        val kind = if (slug.startsWith("subscription")) "subscription" else "store"
        account.giveaways[kind] = mutableMapOf("title" to slug, "icon" to null, "slug" to slug, "isActive" to true, "percent" to percent)
        return ok(null, "فعال شد.")
    }

    private fun signedIn(request: Request, answer: (Account) -> Reply): Reply {
        if (request.token.isEmpty()) return fail(401, "ابتدا وارد حساب کاربری شوید.")
        return synchronized(accounts) { answer(accounts.getOrPut(request.token) { Account() }) }
    }

    private companion object {
        const val TRANSFER_MESSAGE = "انتقال وجه از بانک‌های فعال ممکن است."

        /** id, name and the gateway a transfer from the bank goes through (none: not active). */
        val BANKS = listOf(
            Triple("1", "ملی", "internal"), Triple("2", "پارسیان", "parsianMpg"),
            Triple("3", "ملت", "iranKishMpg"), Triple("4", "صادرات", "iranKishMpg"),
            Triple("5", "تجارت", null), Triple("6", "سپه", null)
        )
    }
}
