// Stand-in for the API server's invitation endpoints: a user's refer ids (PUT user/referid), the
// people who registered with one of them (PUT user/referer), the friends the user pre-registers
// (POST user/preregisterFriends), and what is read from them: the counts, the latest invitees,
// the refer ids with their gift amounts, and the invite banner with its markup. A user is named
// by the token they sign in with; everything is kept in memory.
package server

class IncomeRoutes {
    private class Invitee(val user: String, val referId: String, val time: Long)

    private val referIds = LinkedHashMap<String, String>() // refer id -> its owner
    private val invitees = ArrayList<Invitee>()
    private val friends = HashMap<String, MutableList<String>>() // owner -> pre-registered numbers

    val routes = listOf(
        Route("PUT", "user/referid") { signedIn(it) { user -> addReferId(user, it.body["referid"] as String?) } },
        Route("PUT", "user/referer") { signedIn(it) { user -> register(user, it.body["referer"] as String?) } },
        Route("GET", "user/myReferIds") { signedIn(it) { user -> ok(ownIds(user).map { id -> mapOf("id" to id, "amount" to amount(id)) }) } },
        Route("GET", "user/invitees") { signedIn(it) { user -> ok(invitees(user).size) } },
        Route("GET", "user/latestInviteesCount") { signedIn(it) { user -> ok(latestCount(user, it.query["days"])) } },
        Route("GET", "user/latestInvitees") {
            signedIn(it) { user -> ok(invitees(user).sortedByDescending { i -> i.time }.map { i -> mapOf("name" to i.user, "phoneNumber" to i.user) }) }
        },
        Route("GET", "user/preregisterFriends") { signedIn(it) { user -> ok(preregistered(user, it)) } },
        Route("POST", "user/preregisterFriends") { signedIn(it) { user -> preregister(user, it.body["phoneNumbers"]) } },
        // the elements stand at the top of the answer, beside success, not under data
        Route("GET", "services/elements/{section}") { signedIn(it) { user -> Reply(200, mapOf("success" to true, "elements" to elements(user, it))) } },
        Route("GET", "services/markup/{key}") { signedIn(it) { user -> markup(user, it.params["key"]!!) } }
    )

    private fun ownIds(user: String) = referIds.filterValues { it == user }.keys.toList()

    private fun invitees(user: String) = invitees.filter { referIds[it.referId] == user }

    /** A refer id is 4 to 20 letters or digits, and belongs to one user. */
    private fun addReferId(user: String, id: String?): Reply {
        if (id == null || !id.matches(Regex("[A-Za-z0-9]{4,20}"))) return fail(400, "شناسه معرف معتبر نیست.")
        if (referIds[id] != null && referIds[id] != user) return fail(409, "این شناسه معرف قبلا ثبت شده است.")
        referIds[id] = user
        return ok(null, "شناسه معرف ثبت شد.")
    }

    /** The signed-in user registers with someone else's refer id, once. */
    private fun register(user: String, id: String?): Reply {
        val owner = referIds[id] ?: return fail(404, "شناسه معرف پیدا نشد.")
        if (owner == user) return fail(400, "شناسه معرف خودتان را نمی‌توانید وارد کنید.")
        if (invitees.any { it.user == user }) return fail(409, "معرف شما قبلا ثبت شده است.")
        invitees.add(Invitee(user, id!!, System.currentTimeMillis()))
        return ok(null, "معرف ثبت شد.")
    }

    /** The gift of registering with an id: 50,000 rial, and 10,000 more for each who already has. */
    private fun amount(id: String) = 50_000L + 10_000L * invitees.count { it.referId == id }

    private fun latestCount(user: String, days: String?): Int {
        val since = System.currentTimeMillis() - (days?.toLongOrNull() ?: 7L) * 24 * 60 * 60 * 1000
        return invitees(user).count { it.time >= since }
    }

    /** The pre-registered numbers (a page of them when asked), how many, and how many have registered. */
    private fun preregistered(user: String, request: Request): Map<String, Any?> {
        val numbers = friends[user].orEmpty()
        val size = request.query["numberInPage"]?.toIntOrNull() ?: numbers.size.coerceAtLeast(1)
        val page = request.query["page"]?.toIntOrNull() ?: 0
        return mapOf(
            "friends" to numbers.drop(page * size).take(size),
            "invited" to numbers.size,
            "registered" to numbers.count { number -> invitees.any { it.user == number } }
        )
    }

    /** Each number is a mobile number (09 and nine digits) not pre-registered by this user before. */
    private fun preregister(user: String, numbers: Any?): Reply {
        val own = friends.getOrPut(user) { ArrayList() }
        val success = ArrayList<Map<String, Any?>>()
        val failure = ArrayList<Map<String, Any?>>()
        (numbers as? List<*>).orEmpty().map { it.toString() }.forEach {
            when {
                !it.matches(Regex("09\\d{9}")) -> failure.add(mapOf("phoneNumber" to it, "reason" to "شماره همراه معتبر نیست."))
                it in own -> failure.add(mapOf("phoneNumber" to it, "reason" to "این شماره قبلا دعوت شده است."))
                else -> own.add(it).also { _ -> success.add(mapOf("phoneNumber" to it)) }
            }
        }
        return ok(mapOf("success" to success, "failure" to failure))
    }

    /** The invite section's banner while the user has a refer id to invite with (its image is not served here: the app keeps its placeholder). */
    private fun elements(user: String, request: Request): List<Map<String, Any?>> {
        if (request.params["section"] != INVITE || ownIds(user).isEmpty()) return emptyList()
        val url = "http://${request.headers["host"]}/services/banner/$INVITE.png"
        return listOf(mapOf("key" to INVITE, "title" to "هدیه دعوت از دوستان", "buttonText" to "دعوت می‌کنم", "banner" to mapOf("url" to url)))
    }

    /** The invite markup: one item for each of the user's refer ids, with its gift. */
    private fun markup(user: String, key: String): Reply {
        if (key != INVITE) return fail(404, "محتوایی پیدا نشد.")
        return ok(mapOf("items" to ownIds(user).map { mapOf("title" to it, "description" to "هدیه ثبت‌نام: ${amount(it)} ریال") }))
    }

    private fun signedIn(request: Request, answer: (String) -> Reply): Reply {
        if (request.token.isEmpty()) return fail(401, "ابتدا وارد حساب کاربری شوید.")
        return synchronized(this) { answer(request.token) }
    }

    private companion object {
        const val INVITE = "invite"
    }
}
