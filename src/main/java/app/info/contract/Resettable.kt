/*
 * Adds a single reset call to the payment view contract.
 */
package app.info.contract

import app.core.view.PaymentView

interface Resettable : PaymentView {

    fun reset()

}
