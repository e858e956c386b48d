/*
 * Holds one vehicle card's four nullable string fields, all defaulting to null, as a Serializable
 * value.
 */
package ir.mimelin.android.ui.venesh.myCars

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class VehicleCardModel(
    val id: String? = null,
    val carName: String? = null,
    val vinNumber: String? = null,
    val carCardNumber: String? = null
) : Serializable
