// Stand-in for the app's REST API server, which can't be had: a small HTTP server on loopback that
// keeps what the app saves in memory and computes each answer from the request and that data. It
// serves the routes that the app's jobs call (one file per area here); payment gateways answer
// unpaid. Tests and the start run it and point the app's base URL at it (api.RetrofitFactory).
package server

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

/** One request as the routes see it: headers by lower-case name, query and body as maps. */
class Request(
    val method: String,
    val path: String,
    val params: Map<String, String>,
    val query: Map<String, String>,
    val headers: Map<String, String>,
    val body: Map<String, Any?>
) {
    /** The bearer token that names the user; blank when the app sent none. */
    val token: String get() = headers["authorization"].orEmpty().trim().removePrefix("Bearer").trim()
}

class Reply(val status: Int, val body: Any?)

fun ok(data: Any?, info: String? = null) = Reply(200, mapOf("success" to true, "info" to info, "data" to data))

fun fail(status: Int, info: String) = Reply(status, mapOf("success" to false, "info" to info, "data" to null))

class Route(val method: String, val pattern: String, val handle: (Request) -> Reply)

class StandInServer private constructor(private val http: HttpServer, private val routes: List<Route>) {

    /** The base URL that the app's Retrofit is given; paths of ApiService resolve under it. */
    val baseUrl: String get() = "http://127.0.0.1:${http.address.port}/"

    fun stop() = http.stop(0)

    private fun serve(exchange: HttpExchange) {
        val reply = try {
            route(exchange)
        } catch (e: Exception) {
            fail(400, e.message ?: e.toString())
        }
        val bytes = gson.toJson(reply.body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(reply.status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun route(exchange: HttpExchange): Reply {
        val path = exchange.requestURI.rawPath.trim('/')
        val method = exchange.requestMethod
        for (route in routes) {
            if (route.method != method) continue
            val params = match(route.pattern, path) ?: continue
            val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }
            val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val body: Map<String, Any?> = when {
                text.isBlank() -> emptyMap()
                headers["content-type"].orEmpty().startsWith("application/x-www-form-urlencoded") -> form(text)
                headers["content-type"].orEmpty().startsWith("multipart/form-data") -> multipart(headers["content-type"]!!, text)
                else -> gson.fromJson(text, mapType) ?: emptyMap()
            }
            return route.handle(Request(method, path, params, form(exchange.requestURI.rawQuery.orEmpty()), headers, body))
        }
        return fail(404, "no route for $method /$path")
    }

    companion object {
        val gson = Gson()
        private val mapType = object : TypeToken<Map<String, Any?>>() {}.type

        /** Every area's routes; each later area adds its list here. */
        private fun routes(): List<Route> = MyInformationRoutes().routes + GatewayRoutes().routes + InsuranceRoutes().routes +
            CarServicesRoutes().routes + IncomeRoutes().routes + CharityRoutes().routes + ChannelRoutes().routes

        /** Starts on loopback; port 0 takes a free one. */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0): StandInServer {
            val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            val server = StandInServer(http, routes())
            http.createContext("/") { server.serve(it) }
            http.start()
            return server
        }

        /** Path parameters of a pattern such as "mpl/irankish/init/{identifier}", or null. */
        private fun match(pattern: String, path: String): Map<String, String>? {
            val want = pattern.split('/')
            val got = path.split('/')
            if (want.size != got.size) return null
            val params = HashMap<String, String>()
            for (i in want.indices) {
                if (want[i].startsWith("{")) params[want[i].trim('{', '}')] = URLDecoder.decode(got[i], "UTF-8")
                else if (want[i] != got[i]) return null
            }
            return params
        }

        private fun form(text: String): Map<String, String> = text.split('&').filter { it.isNotEmpty() }.associate {
            val (key, value) = (it.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }
    }
}
