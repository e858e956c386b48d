package airport

import com.google.gson.annotations.SerializedName

import flight.Airport

/** An airport the user picked and when (milliseconds), newest kept first. */
class SelectedAirport(
    @field:SerializedName("time") var time: Long,
    @field:SerializedName("airport") val airport: Airport
)
