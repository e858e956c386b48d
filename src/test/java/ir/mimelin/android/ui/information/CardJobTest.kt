/*
 * Runs AddCardActivity through adding, editing and deleting one bank card, checking after each
 * step what app.source.getDebitCards() holds. The bank label follows the typed number as it
 * changes, while submit checks the length and then the number itself, showing a toast and saving
 * nothing on failure. The edit and delete runs are started with the extras and the action_edit
 * action, and they re-read the stored card each time. A fresh token per run keeps this test's
 * cards apart from others on the StandIn server, which lives for the whole class.
 */
package ir.mimelin.android.ui.information

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import hd.AppPreferenceHelper
import ir.mimelin.android.Base
import ir.mimelin.android.data.database.repository.debitcard.DebitCard
import ir.mimelin.android.ui.vitrin.cards.cards.add.view.AddCardActivity
import kotlinx.android.synthetic.main.activity_add_card.*
import modules.AppModule
import modules.PrefFileNameFactory
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.StandIn

/** My information's bank cards: a card added, edited and deleted through AddCardActivity. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Base::class)
class CardJobTest {
    /**
     * A getter, so every use reads the application Robolectric created for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as Base

    /**
     * Pre-order list of root and every descendant, hidden views included.
     */
    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun submit(activity: Activity) {
        activity.btnSubmit.performClick()
        // Idling runs the work the click posted, such as the toast, the save and finish, before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aCardIsFoundByItsBinCheckedThenSavedEditedAndDeleted() {
        AppPreferenceHelper(app, PrefFileNameFactory.provide(AppModule()), Gson()).run {
            setTokenType("Bearer")
            setAccessToken("user" + System.nanoTime())
        }
        // as My information's add button opens it
        val add = Robolectric.buildActivity(AddCardActivity::class.java, Intent(app, AddCardActivity::class.java).putExtra("owns_the_card", true)).setup().get()
        // Nine digits already name the bank, but submit refuses them for their length.
        add.etCard.setText("603799123")
        assertEquals("بانک ملی ایران", add.tvBankName.text.toString())
        add.etOwnerName.setText("Ali")
        submit(add)
        assertEquals("شماره کارت باید ۱۶ رقم باشد", ShadowToast.getTextOfLatestToast())
        // Sixteen digits with a prefix no bank matches: the label clears and submit refuses the
        // number.
        add.etCard.setText("1234561234567890")
        assertEquals("", add.tvBankName.text.toString())
        submit(add)
        assertEquals("شماره کارت معتبر نیست", ShadowToast.getTextOfLatestToast())
        assertTrue(app.source.getDebitCards().isEmpty())

        add.etCard.setText("6037991234567890")
        add.etExpireMonth.setText("05")
        // A valid number with month and year as two-digit strings is saved and closes the screen;
        // the stored bankName is the key melli, not the label shown.
        add.etExpireYear.setText("08")
        submit(add)
        assertTrue(add.isFinishing)
        val saved = app.source.getDebitCards().single()
        assertEquals(listOf("melli", "6037991234567890", "Ali", "05", "08"), listOf(saved.bankName, saved.cardNumber, saved.ownerName, saved.expMonth, saved.expYear))

        // as the details screen's edit sends it
        fun edit() = Robolectric.buildActivity(AddCardActivity::class.java, Intent(app, AddCardActivity::class.java)
            .putExtra("owns_the_card", saved.isOwnsTheCard).putExtra("param_object", app.source.getDebitCards().single())
            .putExtra("page", 1).setAction("action_edit")).setup().get()
        // edit() re-reads the stored card, so the delete run below gets the owner name this edit
        // saved.
        val editing = edit()
        assertEquals("6037991234567890", editing.etCard.text.toString())
        assertEquals("بانک ملی ایران", editing.tvBankName.text.toString())
        editing.etOwnerName.setText("Reza")
        submit(editing)
        // Same id with the new owner: the edit updated the card in place instead of adding one.
        assertEquals(listOf(saved.id to "Reza"), app.source.getDebitCards().map { it.id to it.ownerName })

        val deleting = edit()
        // The delete control is taken as the last shown MaterialButton with an icon and no text.
        views(deleting.window.decorView).filterIsInstance<MaterialButton>().last { it.isShown && it.icon != null && it.text.isEmpty() }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The confirmation's label may not itself be clickable, so the walk climbs to the first
        // ancestor with a click listener.
        views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<TextView>().last { it.text.toString() == "حذف" }
            .let { var v: View = it; while (!v.hasOnClickListeners()) v = v.parent as View; v.performClick() }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(deleting.isFinishing && app.source.getDebitCards().isEmpty())
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = StandIn.start()

        @JvmStatic
        @AfterClass
        fun stopServer() = StandIn.stop()
    }
}
