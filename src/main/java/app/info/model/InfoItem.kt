/*
 * Wraps either an info model or a list entry as a serializable row, tagging each with the view
 * type the adapter switches on.
 */
package app.info.model

import details.ListEntry
import java.io.Serializable

sealed class InfoItem(val type: Int) : Serializable {

    class ModelItem(val data: InfoModel) : InfoItem(TYPE_MODEL) {
        companion object {
            const val TYPE_MODEL = 0
        }
    }

    class DetailItem(val data: ListEntry) : InfoItem(TYPE_DETAIL) {
        companion object {
            const val TYPE_DETAIL = 2
        }
    }

}
