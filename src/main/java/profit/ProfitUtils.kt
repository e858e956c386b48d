package profit

import common.GeneralProfitsResponse

/** The user's profit on a service. */
object ProfitUtils {
    /** The profit of a general-profits entry at the given rate, or null when it names no amount. */
    fun calculate(info: GeneralProfitsResponse.Info, rate: Float): Float? = info.amount?.times(rate)
}
