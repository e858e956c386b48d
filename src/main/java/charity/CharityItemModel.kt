/*
 * Models the rows of the recurrent charity list as a closed set of kinds, each with its fixed
 * place number.
 */
package charity

/**
 * One row of the recurrent charity list. order fixes the rows' places: the active subscription,
 * the active store, the header, then the recurrent payments.
 */
sealed class CharityItemModel(val order: Int) {

    class Subscription(val value: GiveawayDetailsResponse.Entry) : CharityItemModel(0)

    class Store(val value: GiveawayDetailsResponse.Entry) : CharityItemModel(1)

    /**
     * A single object, since the header carries no data.
     */
    object Header : CharityItemModel(2)

    /**
     * All payments share order 3, so ordering by it keeps them after the header but does not order
     * them among themselves.
     */
    class Item(val value: RecurrentPaymentsResponse.RecurrentPayment) : CharityItemModel(3)
}
