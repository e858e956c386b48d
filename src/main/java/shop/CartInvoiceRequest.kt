/*
 * Gson-mapped holder of one optional cartId string, null when absent.
 */
package shop

import com.google.gson.annotations.SerializedName

data class CartInvoiceRequest(@field:SerializedName("cartId") val cartId: String? = null)
