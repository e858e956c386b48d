package events

/** What the recurring-charity screen asks its view model for. */
sealed class CharityEvent {
    /** Loads the active store and subscription and the recurring payments again. */
    object Reload : CharityEvent()

    /** Stops the recurring payment with this id. */
    class DeactivatePayment(val id: String) : CharityEvent()

    /** Sets the store or subscription with this slug active or inactive. */
    class Deactivate(val slug: String, val isSubscription: Boolean, val isActive: Boolean) : CharityEvent()
}
