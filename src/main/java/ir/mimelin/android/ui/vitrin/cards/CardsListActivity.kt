/*
 * Shows a single fragment container holding SelectSourceBankFragment. From showInternalTransfer it
 * starts MoneyTransferActivity on top of itself. The presenter field is filled by injection and is
 * not read in this class.
 */
package ir.mimelin.android.ui.vitrin.cards

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import base.BaseView
import cardslist.CardsListPresenter
import ir.mimelin.android.R
import ir.mimelin.android.ui.vitrin.moneytransfer.source_bank.SelectSourceBankFragment
import ir.mimelin.android.ui.vitrin.moneytransfer.view.MoneyTransferActivity

/** The money-transfer page: pick the source bank (SelectSourceBankFragment), then transfer. */
class CardsListActivity : Hilt_CardsListActivity() {
    lateinit var mPresenter: CardsListPresenter<BaseView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fixed id, so a recreated activity finds the container of the fragment it restored
        val container = FrameLayout(this).apply { id = R.id.cardsListContainer }
        setContentView(container)
        // Runs only on a fresh start. After recreation the fragment manager restores
        // SelectSourceBankFragment itself, and replacing it again would throw away the restored
        // fragment and its state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(container.id, SelectSourceBankFragment.newInstance())
                .commit()
        }
    }

    /** A transfer from a card of the app's own bank goes on in the money-transfer screen. */
    fun showInternalTransfer() {
        startActivity(Intent(this, MoneyTransferActivity::class.java))
    }
}
