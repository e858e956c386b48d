/*
 * Extends Hilt_CardsFragment and stores a CardsPresenter for CardsView, which only injection
 * assigns here.
 */
package ir.mimelin.android.ui.vitrin.cards.cards.view

import cards.CardsView
import cardspresenter.CardsPresenter

/** A screen of which these sources hold only what ApplicationComponent injects into it. */
class CardsFragment : Hilt_CardsFragment() {
    lateinit var mPresenter: CardsPresenter<CardsView>
}
