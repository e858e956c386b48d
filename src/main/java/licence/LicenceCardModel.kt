/*
 * Carries a licence as a Serializable between screens; id is reached only through id().
 */
package licence

import java.io.Serializable

/** A driving licence handed from the information list to the licence screen. */
class LicenceCardModel(
    private val id: String?,
    val licenceNumber: String?,
    val ownerName: String?
) : Serializable {

    fun id(): String? = id
}
