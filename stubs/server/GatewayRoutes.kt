// Stand-in for the payment gateways' endpoints (IranKish and Parsian init, inquiry and validate, and
// the transaction they report on). Billing is not rebuilt: no payment is ever made here, so every
// init is refused and every transaction reads back unpaid.
package server

class GatewayRoutes {
    /** Transactions that an init was asked for, by identifier. */
    private val transactions = HashMap<String, Map<String, Any?>>()

    val routes = listOf(
        Route("POST", "mpl/irankish/init/{identifier}") { refuse(it.params["identifier"], "irankish") },
        Route("POST", "mpl/irankish/initMoneyTransfer") { refuse(null, "irankish") },
        Route("POST", "mpl/parsian/init") { refuse(it.body["identifier"] as String?, "parsian") },
        Route("POST", "mpl/irankish/inquiry/{identifier}") { report(it.params["identifier"]) },
        Route("POST", "mpl/irankish/validate/{identifier}") { report(it.params["identifier"]) },
        Route("POST", "mpl/parsian/validate") { report(it.body["identifier"] as String?) },
        Route("GET", "transaction/{identifier}") { report(it.params["identifier"]) }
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
}
