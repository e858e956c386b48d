/*
 * Keeps a WalletView presenter in a lateinit field, which throws
 * UninitializedPropertyAccessException if read before assignment.
 */
package ir.mimelin.android.ui.wallet.wallet.view

import ir.mimelin.android.ui.base.view.BaseActivity
import wallet.WalletView
import walletpresenter.WalletPresenter

/** A screen of which these sources hold only what ApplicationComponent injects into it. */
class WalletActivity : BaseActivity() {
    lateinit var mPresenter: WalletPresenter<WalletView>
}
