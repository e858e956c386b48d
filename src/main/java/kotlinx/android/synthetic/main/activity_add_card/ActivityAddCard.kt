/*
 * Extension properties that look up this screen's views by id on every read, with nothing cached;
 * read them only once the activity's content view holds this layout, and each result is cast to
 * the declared type where it is read.
 */
package kotlinx.android.synthetic.main.activity_add_card

import android.app.Activity
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.view.View
import ir.mimelin.android.R
import ir.mimelin.android.ui.vitrin.cards.cards.add.CardFormEditText

// The views of layout activity_add_card, by their ids (what the synthetic-views plugin generated).

val Activity.flToolbar: ViewGroup get() = findViewById(R.id.flToolbar)
val Activity.cardType: ViewGroup get() = findViewById(R.id.cardType)
/**
 * etCard and edtSheba expect CardFormEditText; a view of another class under these ids makes the
 * read throw ClassCastException.
 */
val Activity.etCard: CardFormEditText get() = findViewById(R.id.etCard)
val Activity.etOwnerName: EditText get() = findViewById(R.id.etOwnerName)
val Activity.etExpireMonth: EditText get() = findViewById(R.id.etExpireMonth)
val Activity.etExpireYear: EditText get() = findViewById(R.id.etExpireYear)
val Activity.frameExpireDate: View get() = findViewById(R.id.frameExpireDate)
val Activity.layoutExpire: View get() = findViewById(R.id.layoutExpire)
val Activity.edtSheba: CardFormEditText get() = findViewById(R.id.edtSheba)
val Activity.tvBankName: TextView get() = findViewById(R.id.tvBankName)
val Activity.ivLogo: ImageView get() = findViewById(R.id.ivLogo)
val Activity.btnSubmit: Button get() = findViewById(R.id.btnSubmit)
