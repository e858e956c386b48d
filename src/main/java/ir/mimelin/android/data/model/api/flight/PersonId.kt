/*
 * Holds a nullable, initially empty list of person id strings that Gson maps from the "personId"
 * key.
 */
package ir.mimelin.android.data.model.api.flight

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

@Keep
data class PersonId(
        @SerializedName("personId")
        var personId: ArrayList<String>? = arrayListOf()
) : Serializable
