package ir.mimelin.android.ui.information

import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.gson.Gson
import hd.AppPreferenceHelper
import ir.mimelin.android.Base
import ir.mimelin.android.ui.vitrin.flight.passengers.info.SelectInformationActivity
import ir.mimelin.android.ui.vitrin.bill.add_bill.AddBillActivity
import ir.mimelin.android.widget.CustomEditText
import com.google.android.material.button.MaterialButton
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
import server.StandInServer
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** The "my information" jobs as a user runs them: InformationActivity through the manifest's Base and the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Base::class)
class InformationJobsTest {
    private val user = "user" + System.nanoTime()

    private fun signIn() = AppPreferenceHelper(RuntimeEnvironment.getApplication(), PrefFileNameFactory.provide(AppModule()), Gson()).run {
        setTokenType("Bearer")
        setAccessToken(user)
    }

    /** Saves an item on the server as another device of the same user would. */
    private fun save(json: String) {
        val connection = URL(server.baseUrl + "user/myInformation").openConnection() as HttpURLConnection
        connection.requestMethod = "PUT"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Authorization", "Bearer $user")
        connection.outputStream.use { it.write(json.toByteArray()) }
        check(connection.responseCode == 200)
    }

    private fun settle(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun find(root: View, text: String): View? = when {
        !root.isShown -> null
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    /** Clicks the view showing the text, or the nearest ancestor that listens for clicks. */
    private fun click(root: View, text: String) {
        var view: View = find(root, text) ?: error("no \"$text\" in ${texts(root)}")
        while (!view.hasOnClickListeners() && view !is android.widget.Checkable) view = view.parent as View
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun sheet() = ShadowDialog.getLatestDialog().window!!.decorView

    @Test
    fun countsListCopyShareAndDeleteAfterConfirmation() {
        signIn()
        save("""{"type":"number","info":{"phone":"09121111111","operator":"MCI","title":"Me"}}""")
        save("""{"type":"number","info":{"phone":"09352222222","operator":"MTN","title":"Mom"}}""")
        save("""{"type":"bill","info":{"billType":"water","title":"Home","id":"1234567890"}}""")
        val activity = Robolectric.buildActivity(InformationActivity::class.java).setup().get()
        val screen = activity.window.decorView
        settle { "2 مورد" in texts(screen) }
        // job 1: a tile per kind with its count
        assertEquals(listOf("شماره همراه", "2 مورد", "کارت‌های بانکی", "0 مورد", "قبض‌ها", "1 مورد"), texts(screen).drop(1).take(6))

        // job 2: the numbers' list, copy and share of a row, then the bills by chip
        click(screen, "شماره همراه")
        settle { find(screen, "09352222222") != null }
        assertTrue(find(screen, "09121111111") != null)
        click(screen, "کپی")
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        assertTrue(clipboard.primaryClip!!.getItemAt(0).text.contains("09121111111"))
        click(screen, "اشتراک")
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.contains("09121111111"))
        click(screen, "قبض (1)")
        assertTrue(find(screen, "Home") != null && find(screen, "09121111111") == null)
        click(screen, "شماره‌ها (2)")

        // job 3: delete after the confirmation sheet
        click(screen, "09352222222")
        click(sheet(), "حذف")
        assertTrue("«Mom»" in texts(sheet())[1])
        click(sheet(), "حذف")
        settle { find(screen, "09352222222") == null }
        assertTrue(find(screen, "09352222222") == null && find(screen, "09121111111") != null)
    }

    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private inline fun <reified T : View> all(root: View) = views(root).filter { it.isShown }.filterIsInstance<T>()

    @Test
    fun aMobileNumberIsAddedOnlyWhenValidThenEditedAndDeleted() {
        signIn()
        save("""{"type":"number","info":{"phone":"09121111111","operator":"MCI","title":"Me"}}""")
        val activity = Robolectric.buildActivity(InformationActivity::class.java).setup().get()
        val screen = activity.window.decorView
        settle { find(screen, "شماره همراه") != null }
        click(screen, "شماره همراه")
        settle { find(screen, "افزودن شماره") != null }
        click(screen, "افزودن شماره")
        var (phone, name) = all<CustomEditText>(screen)
        // a short number, then an empty name: the field's error, nothing saved
        phone.setText("0912333")
        name.setText("Dad")
        click(screen, "ذخیره شماره")
        assertEquals("شماره تلفن صحیح نیست", phone.error)
        name.setText("")
        phone.setText("09123333333")
        click(screen, "ذخیره شماره")
        assertEquals("نام را وارد کنید", name.error)
        name.setText("Dad")
        click(screen, "ذخیره شماره")
        // the one valid save: the list then counts two numbers
        settle { find(screen, "شماره‌ها (2)") != null }
        assertTrue(find(screen, "09123333333") != null && find(screen, "Dad") != null)

        click(screen, "09123333333")
        click(sheet(), "ویرایش")
        settle { all<CustomEditText>(screen).isNotEmpty() }
        all<CustomEditText>(screen).also { phone = it[0]; name = it[1] }
        assertEquals("09123333333", phone.text)
        name.setText("Father")
        click(screen, "ویرایش شماره")
        settle { find(screen, "Father") != null && all<CustomEditText>(screen).isEmpty() }
        assertTrue(find(screen, "Dad") == null)

        click(screen, "09123333333")
        click(sheet(), "ویرایش")
        settle { all<CustomEditText>(screen).isNotEmpty() }
        // the toolbar's trash icon
        all<MaterialButton>(screen).last { it.icon != null && it.text.isEmpty() }.performClick()
        click(sheet(), "حذف")
        settle { find(screen, "شماره‌ها (1)") != null }
        assertTrue(find(screen, "09123333333") == null && find(screen, "09121111111") != null)
    }

    @Test
    fun aBillAddedThroughItsFormShowsInMyInformation() {
        signIn()
        save("""{"type":"bill","info":{"billType":"gas","title":"Home","id":"1111111111"}}""")
        val controller = Robolectric.buildActivity(InformationActivity::class.java).setup()
        val screen = controller.get().window.decorView
        settle { find(screen, "قبض‌ها") != null }
        click(screen, "قبض‌ها")
        settle { find(screen, "افزودن قبض") != null }
        click(screen, "افزودن قبض")
        val form = Robolectric.buildActivity(AddBillActivity::class.java, shadowOf(controller.get()).nextStartedActivity).setup().get()
        val page = form.window.decorView
        val (type, id, title) = all<CustomEditText>(page)
        val submit = all<MaterialButton>(page).last { it.text.isNotEmpty() }
        submit.performClick()
        assertEquals("شناسه وارد شده صحیح نیست", id.error)
        // the picker lies over the type field
        (type.parent as ViewGroup).let { it.getChildAt(it.childCount - 1) }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        click(sheet(), "آب")
        id.setText("2222222222")
        submit.performClick()
        assertEquals("عنوان قبض را وارد کنید", title.error)
        title.setText("Office")
        submit.performClick()
        settle { form.isFinishing }
        controller.pause().resume()
        settle { find(screen, "Office") != null }
        assertTrue(find(screen, "Home") != null && find(screen, "قبض (2)") != null)
    }

    @Test
    fun aPassengerIsEditedInPlace() {
        signIn()
        save("""{"type":"passenger","passenger":{"firstNameFa":"علی","lastNameFa":"رضایی","firstNameEn":"Ali","lastNameEn":"Rezaei"}}""")
        save("""{"type":"passenger","passenger":{"firstNameFa":"مریم","lastNameFa":"احمدی","firstNameEn":"Maryam","lastNameEn":"Ahmadi"}}""")
        val controller = Robolectric.buildActivity(InformationActivity::class.java).setup()
        val screen = controller.get().window.decorView
        settle { find(screen, "مسافران") != null }
        click(screen, "مسافران")
        settle { find(screen, "مریم احمدی") != null }
        click(screen, "مریم احمدی")
        click(sheet(), "ویرایش")
        val intent = shadowOf(controller.get()).nextStartedActivity
        val form = Robolectric.buildActivity(SelectInformationActivity::class.java, intent).setup().get()
        val page = form.window.decorView
        // the edit form opens with the passenger the row shows
        assertEquals(listOf("مریم", "احمدی", "Maryam", "Ahmadi"), all<EditText>(page).map { it.text.toString() }.take(4))
        all<EditText>(page)[2].setText("Mary")
        click(page, "آقا")
        click(page, "ثبت")
        settle { form.isFinishing }
        controller.pause().resume()
        settle { find(screen, "Mary Ahmadi") != null }
        assertTrue(find(screen, "مسافر (2)") != null && find(screen, "Ali Rezaei") != null)
    }

    @Test
    fun rowActionsOpenTheirServiceWithTheRowsData() {
        signIn()
        save("""{"type":"number","info":{"phone":"09121111111","operator":"MCI","title":"Me"}}""")
        save("""{"type":"car","edit":{"type":"vehicle","title":"Pride","vinNumber":"NAAM11CA9DK123456","carCardNumber":"123"}}""")
        save("""{"type":"car","edit":{"type":"vehicle","title":"Peugeot","vinNumber":"NAAP41FD0EJ654321","carCardNumber":"456"}}""")
        val controller = Robolectric.buildActivity(InformationActivity::class.java).setup()
        val screen = controller.get().window.decorView
        settle { find(screen, "شماره همراه") != null }
        click(screen, "شماره همراه")
        settle { find(screen, "09121111111") != null }
        click(screen, "09121111111")
        click(sheet(), "خرید شارژ")
        val charge = shadowOf(controller.get()).nextStartedActivity
        assertEquals("MobileNetAndChargeActivity", charge.component!!.shortClassName.substringAfterLast('.'))
        assertEquals("09121111111", charge.getStringExtra("number"))
        assertEquals(0, charge.getIntExtra("tab_position", -1))
        click(screen, "خودرو (2)")
        click(screen, "Peugeot")
        click(sheet(), "معاینه فنی")
        val inspection = shadowOf(controller.get()).nextStartedActivity
        assertEquals("technicalVisit", inspection.getStringExtra("destination"))
        assertEquals("NAAP41FD0EJ654321", inspection.getStringExtra("data"))
    }

    companion object {
        private lateinit var server: StandInServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = StandInServer.start()
            System.setProperty("api.base.url", server.baseUrl)
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
            System.clearProperty("api.base.url")
        }
    }
}
