/*
 * Holds the title, icon and link of one store. None of these fields carries a SerializedName.
 */
package ir.mimelin.android.data.model.api.shop

import java.io.Serializable

data class Store(
    val title: String? = null,
    val icon: String? = null,
    val link: String? = null
) : Serializable
