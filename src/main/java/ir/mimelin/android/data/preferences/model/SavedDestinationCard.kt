package ir.mimelin.android.data.preferences.model

import com.google.gson.annotations.SerializedName

/** A card the user sent money to, with the transfer that used it. */
data class SavedDestinationCard(
    @field:SerializedName("transactionIdentifier") val transactionIdentifier: String,
    @field:SerializedName("destinationCardNumber") val destinationCardNumber: String
)
