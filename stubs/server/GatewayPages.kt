// The gateway stand-in's (GatewayRoutes) one setting, which only a test's own call may turn on: the
// gateways then hand out their payment page instead of refusing the init. Nothing paid there is ever
// recorded, so the transaction still reads back unpaid.
package server

import java.util.Base64
import java.util.concurrent.atomic.AtomicLong

object GatewayPages {
    /** Off unless a test turns it on. */
    @Volatile
    @JvmStatic
    var open = false

    private val transfers = AtomicLong(1)

    /** The page of an init on [gateway]: its address, a Base64 payload naming the payment, and a token. */
    fun page(identifier: String?, gateway: String): Reply {
        val token = identifier ?: "transfer-${transfers.getAndIncrement()}"
        val payload = """{"identifier":"$token","gateway":"$gateway"}"""
        return ok(
            mapOf("url" to "mpl/$gateway/page/$token", "token" to token,
                "payload" to Base64.getEncoder().encodeToString(payload.toByteArray())),
            "درگاه پرداخت آماده است."
        )
    }
}
