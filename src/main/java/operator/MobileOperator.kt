/*
 * Maps a phone number to the operator whose four-digit prefix list holds the number's first four
 * digits, once the number is normalized to a leading 0.
 */
package operator

/** Mobile operators by wire value and number prefix. */
enum class MobileOperator(val value: String, private val prefixes: List<String>) {
    IRANCELL("irancell", listOf("0930", "0933", "0935", "0936", "0937", "0938", "0939", "0900", "0901", "0902", "0903", "0904", "0905", "0941")),
    MCI("mci", listOf("0910", "0911", "0912", "0913", "0914", "0915", "0916", "0917", "0918", "0919", "0990", "0991", "0992", "0993", "0994")),
    RIGHTEL("rightel", listOf("0920", "0921", "0922", "0923")),
    SHATEL("shatel", listOf("0998")),
    MOKHABERAT("mokhaberat", emptyList());

    companion object {
        /** The operator whose prefix starts the number (leading 0 or 98 accepted), or null. */
        fun fromPhoneNumber(number: String): MobileOperator? {
            // Order matters: "+98" and "98" are tested before a bare "9", so "989121234567"
            // becomes "09121234567" rather than "0989121234567"; "9121234567" also becomes
            // "09121234567".
            val normalized = when {
                number.startsWith("+98") -> "0" + number.substring(3)
                number.startsWith("98") -> "0" + number.substring(2)
                number.startsWith("9") -> "0$number"
                else -> number
            }
            // Inputs under four characters yield null instead of throwing in substring.
            if (normalized.length < 4) return null
            // Returns the first entry in declaration order whose list holds the prefix;
            // MOKHABERAT's list is empty, so it is never returned here.
            return values().find { normalized.substring(0, 4) in it.prefixes }
        }
    }
}
