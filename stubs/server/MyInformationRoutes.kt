// Stand-in for the API server's "my information" endpoints (GET, PUT and DELETE user/myInformation):
// each user's saved numbers, bills, cars, addresses and passengers, kept in memory under the user's
// token. It is the one store of the user's items: the bills and cards of user/bills (my cars) and the
// addresses of user/addresses are read from and added to the same list.
package server

import java.util.concurrent.atomic.AtomicLong

class MyInformationRoutes {
    private val itemsByUser = HashMap<String, MutableList<Map<String, Any?>>>()
    private val nextId = AtomicLong(1)

    val routes = listOf(
        Route("GET", "user/myInformation") { signedIn(it) { items -> ok(grouped(items)) } },
        Route("PUT", "user/myInformation") { signedIn(it) { items -> save(items, it.body) } },
        Route("DELETE", "user/myInformation") { signedIn(it) { items -> delete(items, it.body["id"] as String?) } },
        Route("GET", "user/bills") { signedIn(it) { items -> ok(items.filter { item -> item["type"] == "car" || item["type"] == "bill" }.map(::card)) } },
        Route("POST", "user/bills") { signedIn(it) { items -> keep(items, it.body) } },
        Route("POST", "user/addresses") { signedIn(it) { items -> address(items, it.body) } }
    )

    private fun signedIn(request: Request, answer: (MutableList<Map<String, Any?>>) -> Reply): Reply {
        if (request.token.isEmpty()) return fail(401, "ابتدا وارد حساب کاربری شوید.")
        return synchronized(itemsByUser) { answer(itemsByUser.getOrPut(request.token) { ArrayList() }) }
    }

    /** A request without an id adds an item; one with an id replaces that item. */
    private fun save(items: MutableList<Map<String, Any?>>, body: Map<String, Any?>): Reply {
        val id = body["id"] as String?
        val item = item(body["type"] as String? ?: "", id ?: nextId.getAndIncrement().toString(), body)
            ?: return fail(400, "نوع اطلاعات معتبر نیست.")
        if (id == null) {
            items.add(item)
        } else {
            val index = items.indexOfFirst { it["id"] == id }
            if (index < 0) return fail(404, "اطلاعات پیدا نشد.")
            items[index] = item
        }
        return ok(grouped(items))
    }

    private fun delete(items: MutableList<Map<String, Any?>>, id: String?): Reply {
        if (!items.removeAll { it["id"] == id }) return fail(404, "اطلاعات پیدا نشد.")
        return ok(grouped(items))
    }

    /**
     * A bill, vehicle card (its VIN sent as plaqueSerial, its card number as chassiNumber), licence or
     * ticket (its barcode sent as municipalityId) saved through user/bills, as an item of the user's.
     */
    private fun keep(items: MutableList<Map<String, Any?>>, body: Map<String, Any?>): Reply {
        val type = body["type"] as String?
        if (type.isNullOrEmpty()) return fail(400, "نوع قبض یا کارت معتبر نیست.")
        val id = nextId.getAndIncrement().toString()
        val title = body["title"] ?: body["billTitle"]
        items.add(if (type in listOf("vehicle", "ticket", "drivingLicense")) {
            mapOf("id" to id, "type" to "car", "title" to title, "car" to mapOf("type" to type, "vinNumber" to body["plaqueSerial"],
                "carCardNumber" to (body["chassiNumber"] ?: body["municipalityId"]), "licenseNumber" to body["licenceNumber"]))
        } else {
            mapOf("id" to id, "type" to "bill", "title" to title, "bill" to mapOf("type" to type, "title" to title,
                "phoneNumber" to body["phoneNumber"], "provider" to body["operator"],
                "billId" to (body["billId"] ?: body["gasId"] ?: body["municipalityId"])))
        })
        return ok(null, "ذخیره شد.")
    }

    /** A saved car or bill as my cars reads it. */
    @Suppress("UNCHECKED_CAST")
    private fun card(item: Map<String, Any?>): Map<String, Any?> {
        val car = item["car"] as Map<String, Any?>? ?: emptyMap()
        return mapOf("id" to item["id"], "title" to item["title"], "vinNumber" to car["vinNumber"], "carCardNumber" to car["carCardNumber"])
    }

    /** An address added as user/addresses takes it; the answer lists the user's addresses. */
    private fun address(items: MutableList<Map<String, Any?>>, body: Map<String, Any?>): Reply {
        val id = nextId.getAndIncrement().toString()
        items.add(mapOf("id" to id, "type" to "address", "address" to body + ("id" to id)))
        return ok(items.filter { it["type"] == "address" }.map { it["address"] })
    }

    /** The stored item in the shape the app reads back, built from the edit request's parts. */
    private fun item(type: String, id: String, body: Map<String, Any?>): Map<String, Any?>? {
        val info = part(body, "info")
        return when (type) {
            "number" -> mapOf("id" to id, "type" to type,
                "number" to mapOf("phone" to info["phone"], "provider" to info["operator"], "title" to info["title"]))
            // a ticket's barcode (its id) keeps it among the cars
            "bill" -> if (info["billType"] == "ticket") mapOf("id" to id, "type" to "car", "title" to info["title"],
                "car" to mapOf("type" to "ticket", "carCardNumber" to info["id"]))
            else mapOf("id" to id, "type" to type, "title" to info["title"],
                "bill" to mapOf("type" to info["billType"], "title" to info["title"], "phoneNumber" to info["phone"],
                    "provider" to info["operator"], "billId" to info["id"]))
            "passenger" -> mapOf("id" to id, "type" to type, "passenger" to part(body, "passenger") + ("id" to id))
            "car" -> {
                // a driving licence comes as details, a vehicle card as an edit
                val car = part(body, "details").ifEmpty { part(body, "edit") }
                mapOf("id" to id, "type" to type, "title" to car["title"], "car" to car - "title")
            }
            else -> null
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun part(body: Map<String, Any?>, name: String) = body[name] as Map<String, Any?>? ?: emptyMap()

    private fun grouped(items: List<Map<String, Any?>>) =
        listOf("number", "car", "bill", "address", "passenger").associateWith { type -> items.filter { it["type"] == type } }
}
