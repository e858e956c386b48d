// Stand-in for the API server's car-services endpoints: the services' toggles and the traffic police
// inquiries (negative score, technical inspection, driving accidents), worked out from the licence
// number or VIN that is asked about. The user's saved bills and cards (user/bills) are served by
// MyInformationRoutes, their one store.
package server

class CarServicesRoutes {
    val routes = listOf(
        Route("GET", "services/toggle/carServices") { ok(toggles(it)) },
        Route("POST", "services/rahvar/negativeScore") { negativeScore(it.body["licenseNumber"] as String?) },
        Route("POST", "services/rahvar/technicalInspection") { technicalInspection(it.body["vin"] as String?) },
        Route("POST", "services/rahvar/drivingAccident") { drivingAccidents(it.body["vin"] as String?) }
    )

    /** Car fines are served by an outside page (here, one under this server); the others by the app. */
    private fun toggles(request: Request): Map<String, Any?> {
        val own = mapOf("hasLink" to false)
        return mapOf(
            "myCars" to own, "technicalInspection" to own, "carAccidents" to own, "negativeScore" to own,
            "carFines" to mapOf("hasLink" to true, "link" to "http://${request.headers["host"]}/services/carFines")
        )
    }

    /** A licence number has 10 digits; one that starts with 9 is a motorcycle's. */
    private fun negativeScore(license: String?): Reply {
        if (license == null || !license.matches(Regex("\\d{10}"))) return fail(400, "شماره گواهینامه معتبر نیست.")
        val sum = license.sumOf { it - '0' }
        return ok(mapOf(
            "licenseNumber" to license,
            "licenseType" to if (license.startsWith("9")) MOTORCYCLE else CAR,
            "negativeScore" to (sum % 31).toString(),
            "offenseCount" to (sum % 7).toString()
        ))
    }

    /** A VIN has 17 letters and digits; one that starts with M is a motorcycle's. */
    private fun technicalInspection(vin: String?): Reply {
        if (!isVin(vin)) return fail(400, "شماره VIN معتبر نیست.")
        val sum = digitSum(vin!!)
        val valid = sum % 2 == 0
        return ok(mapOf(
            "vehicleInfo" to vin.uppercase(),
            "vehicleType" to if (vin.uppercase().startsWith("M")) MOTORCYCLE else CAR,
            "expireDate" to "14%02d/%02d/%02d".format(if (valid) 4 else 2, sum % 12 + 1, sum % 28 + 1),
            "status" to if (valid) "معتبر" else "منقضی",
            "description" to if (valid) "معاینه فنی خودرو معتبر است." else "مهلت معاینه فنی خودرو گذشته است."
        ))
    }

    private fun drivingAccidents(vin: String?): Reply {
        if (!isVin(vin)) return fail(400, "شماره VIN معتبر نیست.")
        val sum = digitSum(vin!!)
        return ok((1..sum % 4).map {
            mapOf("date" to "14%02d/%02d/%02d".format(it, (sum + it) % 12 + 1, (sum * it) % 28 + 1),
                "description" to if ((sum + it) % 2 == 0) "خسارت جزئی" else "خسارت بدنه")
        })
    }

    private fun isVin(vin: String?) = vin != null && vin.matches(Regex("[A-Za-z0-9]{17}"))

    private fun digitSum(text: String) = text.filter { it.isDigit() }.sumOf { it - '0' }

    private companion object {
        const val CAR = "car"
        const val MOTORCYCLE = "motorcycle"
    }
}
