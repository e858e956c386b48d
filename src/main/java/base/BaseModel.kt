package base

import java.io.Serializable

/** Base of the information models; Serializable so they travel in Intents and Parcels. */
open class BaseModel : Serializable
