/*
 * Extends Hilt_AddShebaActivity with one lateinit AddShebaPresenter field for AddShebaView, which
 * this class never reads.
 */
package ir.mimelin.android.ui.vitrin.cards.myCards.add.view

import addsheba.AddShebaView
import addshebapresenter.AddShebaPresenter

/** A screen of which these sources hold only what ApplicationComponent injects into it. */
class AddShebaActivity : Hilt_AddShebaActivity() {
    lateinit var mPresenter: AddShebaPresenter<AddShebaView>
}
