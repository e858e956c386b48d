/*
 * The add-bill screen receives the save reply, which may be null, besides ResultListener's loading
 * and messages.
 */
package addbill

import app.core.base.ResultListener
import bills.InsuranceServiceResult

/** The add-bill screen as BillPresenter calls it back. */
interface BillView : ResultListener {
    fun onSaveResult(state: InsuranceServiceResult?)
}
