/*
 * Keeps a MyCardsPresenter bound to MyCardsView in a lateinit field. Reading it before injection
 * throws.
 */
package ir.mimelin.android.ui.vitrin.cards.myCards.view

import app.core.view.BaseFragment
import mycards.MyCardsView
import mycardspresenter.MyCardsPresenter

/** A screen of which these sources hold only what ApplicationComponent injects into it. */
class MyCardsFragment : BaseFragment() {
    lateinit var mPresenter: MyCardsPresenter<MyCardsView>
}
