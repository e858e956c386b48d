// Stand-in for the car-insurance marketplace's endpoints (products/bime/*): its insurers, cities and
// car brands, offers priced from the car's value, uploaded documents kept in memory, and the invoice
// of an offer that was made. No insurance is sold here and nothing is paid.
package server

import java.util.concurrent.atomic.AtomicLong

class InsuranceRoutes {
    private class Insurer(val id: String, val name: String, val carBodyPerMille: Long)

    private val insurers = listOf(
        Insurer("1", "بیمه ایران", 12),
        Insurer("2", "بیمه آسیا", 11),
        Insurer("3", "بیمه دانا", 10)
    )
    private val cities = listOf("تهران", "اصفهان", "مشهد", "شیراز", "تبریز")
    private val brands = listOf("پژو", "سمند", "پراید", "تیبا")

    /** Offers made so far, car-body transactions by the offer they started from, documents uploaded, by id. */
    private val offers = HashMap<String, Map<String, Any?>>()
    private val carBodies = HashMap<String, Map<String, Any?>>()
    private val documents = HashMap<String, Int>()
    private val nextId = AtomicLong(1)

    val routes = listOf(
        Route("GET", "products/bime/configs/{type}") { config(it.params["type"]) },
        Route("GET", "products/bime/cities") { ok(cities.mapIndexed { i, name -> mapOf("id" to "${i + 1}", "name" to name) }) },
        Route("POST", "products/bime/car/body/offers") { carBodyOffers(it.body) },
        Route("POST", "products/bime/car/body") { startCarBody(it.body["identifier"] as String?, retry = false) },
        Route("PUT", "products/bime/car/body") { startCarBody(it.body["identifier"] as String?, retry = true) },
        Route("POST", "products/bime/uploader") { upload(it.body) },
        Route("GET", "products/bime/car/invoice/{identifier}") { invoice(it.params["identifier"]) }
    )

    private fun logo(insurer: Insurer) = "insurers/${insurer.id}.png"

    private fun config(type: String?): Reply = when (type) {
        "thirdParty" -> ok(mapOf("companies" to insurers.map { mapOf("id" to it.id, "name" to it.name, "logo" to logo(it)) }))
        "carBody" -> ok(mapOf("brands" to brands))
        else -> fail(404, "این نوع بیمه پیدا نشد.")
    }

    /** Each insurer's price for the car's value; every offer is kept for its invoice. */
    private fun carBodyOffers(body: Map<String, Any?>): Reply {
        val value = (body["carValue"] as String?)?.toLongOrNull() ?: return fail(400, "ارزش خودرو معتبر نیست.")
        val made = insurers.map {
            mapOf("id" to "offer-${nextId.getAndIncrement()}", "name" to it.name, "logo" to logo(it),
                "price" to value * it.carBodyPerMille / 1000)
        }
        synchronized(offers) { made.forEach { offers[it["id"] as String] = it } }
        return ok(made)
    }

    /** A start makes the offer's car-body transaction, unpaid; a retry sends it again, once it was made. */
    private fun startCarBody(offerId: String?, retry: Boolean): Reply = synchronized(offers) {
        val offer = offers[offerId] ?: return fail(404, "پیشنهادی با این شناسه پیدا نشد.")
        val made = carBodies[offerId]
        when {
            retry && made == null -> fail(404, "تراکنشی برای این پیشنهاد شروع نشده است.")
            retry -> ok(made)
            else -> ok(mapOf("identifier" to "car-body-${nextId.getAndIncrement()}", "status" to "unpaid",
                "amount" to offer["price"]).also { carBodies[offerId!!] = it })
        }
    }

    private fun upload(body: Map<String, Any?>): Reply {
        val size = (body["file"] as String?)?.length ?: return fail(400, "فایلی فرستاده نشد.")
        val id = "document-${nextId.getAndIncrement()}"
        synchronized(documents) { documents[id] = size }
        return ok(mapOf("id" to id, "url" to "products/bime/documents/$id"))
    }

    private fun invoice(identifier: String?): Reply {
        val offer = synchronized(offers) { offers[identifier] } ?: return fail(404, "پیشنهادی با این شناسه پیدا نشد.")
        return ok(mapOf("identifier" to identifier, "amount" to offer["price"], "company" to offer["name"]))
    }
}

/** The parts of a multipart/form-data body by name, each part's content as text. */
fun multipart(contentType: String, text: String): Map<String, Any?> {
    val boundary = contentType.substringAfter("boundary=", "").trim('"')
    if (boundary.isEmpty()) return emptyMap()
    return text.split("--$boundary").mapNotNull { part ->
        val head = part.substringBefore("\r\n\r\n", "")
        val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
        name to part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
    }.toMap()
}
