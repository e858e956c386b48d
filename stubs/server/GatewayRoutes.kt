// Stand-in for the payment gateways' endpoints (IranKish and Parsian init, inquiry and validate, and
// the transaction they report on). Billing is not rebuilt: no payment is ever made here, so every
// init is refused and every transaction reads back unpaid. A signed-in user can keep a transaction
// among their shortcuts (POST user/shortcuts).
package server

class GatewayRoutes {
    /** Transactions that an init was asked for, by identifier. */
    private val transactions = HashMap<String, Map<String, Any?>>()

    /** Each user's shortcuts: the identifiers of the transactions they kept. */
    private val shortcuts = HashMap<String, MutableList<String>>()

    val routes = listOf(
        Route("POST", "mpl/irankish/init/{identifier}") { refuse(it.params["identifier"], "irankish") },
        Route("POST", "mpl/irankish/initMoneyTransfer") { refuse(null, "irankish") },
        Route("POST", "mpl/parsian/init") { refuse(it.body["identifier"] as String?, "parsian") },
        Route("POST", "mpl/irankish/inquiry/{identifier}") { report(it.params["identifier"]) },
        Route("POST", "mpl/irankish/validate/{identifier}") { report(it.params["identifier"]) },
        Route("POST", "mpl/parsian/validate") { report(it.body["identifier"] as String?) },
        Route("GET", "transaction/{identifier}") { report(it.params["identifier"]) },
        Route("POST", "user/shortcuts") { keep(it.token, it.body["transactionId"] as String?) }
    )

    private fun refuse(identifier: String?, gateway: String): Reply = synchronized(transactions) {
        if (identifier != null) {
            transactions[identifier] = mapOf("identifier" to identifier, "gateway" to gateway, "status" to "unpaid")
        }
        if (GatewayPages.open) GatewayPages.page(identifier, gateway) else fail(402, "پرداخت انجام نشد.")
    }

    private fun report(identifier: String?): Reply = synchronized(transactions) {
        transactions[identifier]?.let { ok(mapOf("transactions" to listOf(it))) } ?: fail(404, "تراکنش پیدا نشد.")
    }

    private fun keep(user: String, identifier: String?): Reply = synchronized(transactions) {
        if (user.isEmpty()) return fail(401, "ابتدا وارد حساب کاربری شوید.")
        if (identifier == null || identifier !in transactions) return fail(404, "تراکنش پیدا نشد.")
        val kept = shortcuts.getOrPut(user) { ArrayList() }
        if (identifier !in kept) kept.add(identifier)
        ok(kept.toList())
    }
}
