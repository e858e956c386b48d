/*
 * Serializable data for one model row; only modelCount can change after construction.
 */
package app.info.model

import java.io.Serializable

class InfoModel(
    val isLoading: Boolean,
    val priority: Int,
    val modelType: String?,
    val modelTitle: String?,
    var modelCount: String?,
    val modelIcon: Int?
) : Serializable
