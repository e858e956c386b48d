package ir.mimelin.android.ui.vitrin.cards

import base.BaseView
import cardslist.CardsListPresenter

/** A screen of which these sources hold only what ApplicationComponent injects into it. */
class CardsListActivity : Hilt_CardsListActivity() {
    lateinit var mPresenter: CardsListPresenter<BaseView>
}
