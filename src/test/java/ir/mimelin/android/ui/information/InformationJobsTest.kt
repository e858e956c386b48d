/*
 * Exercises InformationActivity and the forms it starts as one user per test, whose data is seeded
 * either over HTTP straight to the StandIn server by save or into app.source. The screen is driven
 * only by visible text: find and click walk the shown view tree depth-first, sheet reads the
 * newest dialog, and settle advances the main looper until a condition holds. When the list starts
 * a separate form, form builds that activity from the list's last started intent, runs the fill
 * block, and pauses and resumes the list so it reloads. settle never fails on its own, so each
 * wait is followed by an assertion.
 */
package ir.mimelin.android.ui.information

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.widget.ImageView
import flight.FlightInfo
import flightmodel.PassengerModel
import ir.mimelin.android.ui.vitrin.flight.passengers.PassengersInformationFragment
import org.robolectric.shadows.ShadowContentResolver
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import hd.AppPreferenceHelper
import ir.mimelin.android.Base
import ir.mimelin.android.data.database.repository.debitcard.DebitCard
import ir.mimelin.android.ui.venesh.myCars.VehicleCardModel
import licence.LicenceCardModel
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import server.StandIn
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** The "my information" jobs as a user runs them: InformationActivity through the manifest's Base and the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Base::class)
class InformationJobsTest {
    /**
     * JUnit makes a new instance per test method, so each test gets its own user and sees none of
     * the items the others saved.
     */
    private val user = "user" + System.nanoTime()

    /**
     * The user string is the bearer token, the same value save puts in its Authorization header,
     * so the app and save act on one account.
     */
    private fun signIn() = AppPreferenceHelper(RuntimeEnvironment.getApplication(), PrefFileNameFactory.provide(AppModule()), Gson()).run {
        setTokenType("Bearer")
        setAccessToken(user)
    }

    /** Saves an item on the server as another device of the same user would. */
    private fun save(json: String, method: String = "PUT", path: String = "user/myInformation") {
        // The path is appended to the server's base URL: PUT to user/myInformation by default,
        // POST to user/addresses for an address.
        val connection = URL(StandIn.server.baseUrl + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Authorization", "Bearer $user")
        // Writing the body sends the request; reading responseCode waits for the reply, and check
        // fails the test with IllegalStateException on any status but 200.
        connection.outputStream.use { it.write(json.toByteArray()) }
        check(connection.responseCode == 200)
    }

    private fun settle(done: () -> Boolean) {
        // Each of at most 200 rounds advances the looper clock by 100 ms and sleeps 20 ms of real
        // time, so background replies get at least 4 s of real waiting, after which settle returns
        // quietly whether or not done holds.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
    }

    /**
     * Only shown views count and blank texts are dropped, so the list follows what the screen
     * shows depth-first; the tile check below relies on that order.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The first shown TextView whose whole text equals text; a partial match does not count.
     */
    private fun find(root: View, text: String): View? = when {
        !root.isShown -> null
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    /** Clicks the view showing the text, or the nearest ancestor that listens for clicks. */
    private fun click(root: View, text: String) {
        // The error lists the visible texts, to show what was on screen instead.
        var view: View = find(root, text) ?: error("no \"$text\" in ${texts(root)}")
        // Labels often sit inside the clickable row, so the walk climbs to the first view with a
        // click listener; a Checkable such as a chip toggles on performClick without one.
        while (!view.hasOnClickListeners() && view !is android.widget.Checkable) view = view.parent as View
        view.performClick()
        // Idling lets the click's posted work, such as a sheet or navigation, appear before the
        // next lookup.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Always the newest dialog: once a sheet's delete opens its confirmation, later calls read the
     * confirmation.
     */
    private fun sheet() = ShadowDialog.getLatestDialog().window!!.decorView

    @Test
    fun countsListCopyShareAndDeleteAfterConfirmation() {
        signIn()
        save("""{"type":"number","info":{"phone":"09121111111","operator":"MCI","title":"Me"}}""")
        save("""{"type":"number","info":{"phone":"09352222222","operator":"MTN","title":"Mom"}}""")
        save("""{"type":"bill","info":{"billType":"water","title":"Home","id":"1234567890"}}""")
        // recreated as on a rotation, the activity keeps the one nav host it had
        val activity = Robolectric.buildActivity(InformationActivity::class.java).setup().recreate().get()
        assertEquals(1, activity.supportFragmentManager.fragments.size)
        val screen = activity.window.decorView
        settle { "2 مورد" in texts(screen) }
        // a tile per kind with its count
        assertEquals(listOf("شماره همراه", "2 مورد", "کارت‌های بانکی", "0 مورد", "قبض‌ها", "1 مورد"), texts(screen).drop(1).take(6))
        // a passenger saved elsewhere shows after a pull
        save("""{"type":"passenger","passenger":{"firstNameFa":"علی","lastNameFa":"رضایی"}}""")
        // The single shown refresh layout; its private mListener is called by reflection, as a
        // pull would call it.
        val pull = all<SwipeRefreshLayout>(screen).single()
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(pull) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The text right after the passengers label is that tile's count.
        val passengers = { texts(screen).let { it[it.indexOf("مسافران") + 1] } }
        settle { passengers() == "1 مورد" }
        assertEquals("1 مورد", passengers())

        // the numbers' list, copy and share of a row, then the bills by chip
        click(screen, "شماره همراه")
        settle { find(screen, "09352222222") != null && find(screen, "09121111111") != null }
        assertTrue(find(screen, "09352222222") != null && find(screen, "09121111111") != null)
        // find returns the first match depth-first, so copy and share act on the first row, whose
        // number the clipboard and the shared text must contain.
        click(screen, "کپی")
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        assertTrue(clipboard.primaryClip!!.getItemAt(0).text.contains("09121111111"))
        click(screen, "اشتراک")
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.contains("09121111111"))
        // The chips filter the list by kind and carry its count: the bill chip hides the numbers,
        // and the numbers chip brings them back.
        click(screen, "قبض (1)")
        assertTrue(find(screen, "Home") != null && find(screen, "09121111111") == null)
        click(screen, "شماره‌ها (2)")

        // delete after the confirmation sheet
        click(screen, "09352222222")
        click(sheet(), "حذف")
        // titled for a number, naming it
        assertEquals("حذف شماره تلفن", texts(sheet())[0])
        assertTrue("«Mom»" in texts(sheet())[1])
        click(sheet(), "حذف")
        // Waits until the delete reached the server and the list reloaded without that row but
        // with the other.
        settle { find(screen, "09352222222") == null && find(screen, "09121111111") != null }
        assertTrue(find(screen, "09352222222") == null && find(screen, "09121111111") != null)
    }

    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Shown views only, in pre-order, filtered by type.
     */
    private inline fun <reified T : View> all(root: View) = views(root).filter { it.isShown }.filterIsInstance<T>()

    /** The toolbar's trash icon. */
    private fun trash(root: View) = all<MaterialButton>(root).last { it.icon != null && it.text.isEmpty() }.performClick()

    /** Runs the form that the list started until it closes, then resumes the list, which reloads. */
    private inline fun <reified T : Activity> form(list: ActivityController<InformationActivity>, fill: (View) -> Unit) {
        // nextStartedActivity takes the intent the list just started, so this must run right after
        // the click that opened the form.
        val form = Robolectric.buildActivity(T::class.java, shadowOf(list.get()).nextStartedActivity).setup().get()
        fill(form.window.decorView)
        // settle ends quietly if the form never finishes, and then the list assertions that follow
        // fail.
        settle { form.isFinishing }
        list.pause().resume()
    }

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
        // The number form opens inside the same screen; its two fields come in layout order, phone
        // then name, and are reassigned after the edit form opens.
        var (phone, name) = all<CustomEditText>(screen)
        // a short number, then an empty name: the field's error, nothing saved
        phone.setText("0912333")
        name.setText("Dad")
        click(screen, "ذخیره شماره")
        assertEquals("شماره تلفن صحیح نیست", phone.error)
        // With a valid eleven-digit phone, the empty name is the error that shows.
        name.setText("")
        phone.setText("09123333333")
        click(screen, "ذخیره شماره")
        assertEquals("نام را وارد کنید", name.error)
        name.setText("Dad")
        click(screen, "ذخیره شماره")
        // the one valid save: the list then counts two numbers
        settle { find(screen, "شماره‌ها (2)") != null }
        assertTrue(find(screen, "09123333333") != null && find(screen, "Dad") != null)

        // The row's sheet offers edit, which refills the fields in the same screen.
        click(screen, "09123333333")
        click(sheet(), "ویرایش")
        settle { all<CustomEditText>(screen).isNotEmpty() }
        all<CustomEditText>(screen).also { phone = it[0]; name = it[1] }
        assertEquals("09123333333", phone.text)
        name.setText("Father")
        click(screen, "ویرایش شماره")
        // No fields left means the form closed after saving, and the row now shows the new name.
        settle { find(screen, "Father") != null && all<CustomEditText>(screen).isEmpty() }
        assertTrue(find(screen, "Dad") == null)

        click(screen, "09123333333")
        click(sheet(), "ویرایش")
        settle { all<CustomEditText>(screen).isNotEmpty() }
        // The trash icon in the edit form opens the confirmation, and confirming leaves one
        // number.
        trash(screen)
        click(sheet(), "حذف")
        settle { find(screen, "شماره‌ها (1)") != null }
        assertTrue(find(screen, "09123333333") == null && find(screen, "09121111111") != null)
    }

    @Test
    fun aContactPickedFillsTheNumberForm() {
        signIn()
        // the contacts app's phone table, one row
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, object : ContentProvider() {
            override fun onCreate() = true
            override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?) =
                MatrixCursor(projection).apply { addRow(projection!!.map { mapOf(Phone.NUMBER to "09124444444", Phone.DISPLAY_NAME to "Sara")[it] }) }
            override fun getType(uri: Uri) = null
            override fun insert(uri: Uri, values: ContentValues?) = null
            override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
            override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
        })
        val activity = Robolectric.buildActivity(InformationActivity::class.java).setup().get()
        val screen = activity.window.decorView
        settle { find(screen, "شماره همراه") != null }
        click(screen, "شماره همراه")
        settle { find(screen, "افزودن شماره") != null }
        click(screen, "افزودن شماره")
        // Granted before the field's contact icon is tapped, so the tap starts the ACTION_PICK
        // checked below.
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_CONTACTS)
        val (phone, name) = all<CustomEditText>(screen)
        // The contact icon is the only clickable ImageView inside the phone field.
        all<ImageView>(phone).single { it.hasOnClickListeners() }.performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK, pick.action)
        // The result names a Phone uri with id 7; the provider ignores the id, so the query
        // returns its one row and both fields fill.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(ContentUris.withAppendedId(Phone.CONTENT_URI, 7)))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("09124444444", "Sara"), listOf(phone.text, name.text))
    }

    @Test
    fun aPassengerFilledInForAFlightGoesBackToTheBooking() {
        val passenger = PassengerModel().apply {
            firstNameFa = "علی"; lastNameFa = "رضایی"; firstNameEn = "Ali"; lastNameEn = "Rezaei"; title = "MR"; birthday = "1370-01-01"
        }
        // Extras for the flight section: the passenger, its row position 1 and the flight's
        // InfoArgs.
        val intent = Intent(RuntimeEnvironment.getApplication(), SelectInformationActivity::class.java)
            .putExtra("section", "flight").putExtra("passenger", passenger).putExtra("position", 1)
            .putExtra("info", PassengersInformationFragment.InfoArgs("F1", FlightInfo("F1", "THR", "MHD"), "Adult 1"))
        val form = Robolectric.buildActivity(SelectInformationActivity::class.java, intent).setup().get()
        val page = form.window.decorView
        // neither a national id nor a passport: the form stays
        click(page, "ذخیره")
        // The fifth EditText is the national id; it is still empty here, so save shows its length
        // error and the form stays open.
        assertEquals("کد ملی باید ۱۰ رقم باشد", all<EditText>(page)[4].error)
        all<EditText>(page)[4].setText("0012345678")
        click(page, "ذخیره")
        assertTrue(form.isFinishing)
        // The result carries the passenger with the typed national id and the flightId F1 from
        // InfoArgs, and it echoes position 1.
        val result = shadowOf(form).resultIntent
        @Suppress("DEPRECATION")
        val back = result.getSerializableExtra("passenger") as PassengerModel
        assertEquals(listOf("Ali", "0012345678", "F1"), listOf(back.firstNameEn, back.nationalId, back.flightId))
        assertEquals(1, result.getIntExtra("position", -1))
    }

    /** My information's bills, their add button pressed. */
    private fun addingABill(): ActivityController<InformationActivity> {
        // Returns the controller rather than the activity, because form needs it to read the
        // started intent and to pause and resume the list.
        val controller = Robolectric.buildActivity(InformationActivity::class.java).setup()
        val screen = controller.get().window.decorView
        settle { find(screen, "قبض‌ها") != null }
        click(screen, "قبض‌ها")
        settle { find(screen, "افزودن قبض") != null }
        click(screen, "افزودن قبض")
        return controller
    }

    /** Picks a kind from the sheet of the bill form's type field; the picker lies over the field. */
    private fun pick(type: CustomEditText, kind: String) {
        (type.parent as ViewGroup).let { it.getChildAt(it.childCount - 1) }.performClick()
        // The picker's tap opens the kinds sheet; idling shows it before click reads sheet().
        shadowOf(Looper.getMainLooper()).idle()
        click(sheet(), kind)
    }

    @Test
    fun aBillIsAddedOnlyWithItsIdAndTitleThenEditedAndDeleted() {
        signIn()
        // One gas bill titled Home already exists, so the bill added below makes two.
        save("""{"type":"bill","info":{"billType":"gas","title":"Home","id":"1111111111"}}""")
        val controller = addingABill()
        val screen = controller.get().window.decorView
        form<AddBillActivity>(controller) { page ->
            val (type, id, title) = all<CustomEditText>(page)
            // Submit is the last shown MaterialButton with text, which skips the icon-only trash.
            val submit = all<MaterialButton>(page).last { it.text.isNotEmpty() }
            submit.performClick()
            // An empty submit fails first on the id.
            assertEquals("شناسه وارد شده صحیح نیست", id.error)
            pick(type, "آب")
            // Picking the kind relabels the id field, whose first text is now that label.
            assertEquals("شناسه قبض", texts(id)[0])
            // Ten digits pass the id check, so the missing title is the next error.
            id.setText("2222222222")
            submit.performClick()
            assertEquals("عنوان قبض را وارد کنید", title.error)
            title.setText("Office")
            submit.performClick()
        }
        // Home is still listed beside Office, and the chip counts two.
        settle { find(screen, "Office") != null }
        assertTrue(find(screen, "Home") != null && find(screen, "قبض (2)") != null)

        click(screen, "Home")
        click(sheet(), "ویرایش")
        form<AddBillActivity>(controller) { page ->
            // the form holds the row's id and title
            assertEquals(listOf("1111111111", "Home"), all<CustomEditText>(page).drop(1).map { it.text })
            // Index 2 is the title: the type field comes first, then the id.
            all<CustomEditText>(page)[2].setText("Villa")
            all<MaterialButton>(page).last { it.text.isNotEmpty() }.performClick()
        }
        settle { find(screen, "Villa") != null }
        // The count stays two, since the edit renamed Home to Villa in place.
        assertTrue(find(screen, "Home") == null && find(screen, "قبض (2)") != null)
        click(screen, "Office")
        click(sheet(), "ویرایش")
        form<AddBillActivity>(controller) { page ->
            trash(page)
            // titled for a bill
            assertEquals("حذف قبض", texts(sheet())[0])
            click(sheet(), "حذف")
        }
        // Deleting from inside the form leaves Villa and a count of one.
        settle { find(screen, "Office") == null && find(screen, "Villa") != null && find(screen, "قبض (1)") != null }
        assertTrue(find(screen, "Villa") != null && find(screen, "قبض (1)") != null)
    }

    @Test
    fun twoCardsAndAnAddressSavedElsewhereAreCountedAndDeletedOneAfterTheOther() {
        signIn()
        (RuntimeEnvironment.getApplication() as Base).source.addCards(*listOf("Ali" to "6037991111111111", "Reza" to "6104332222222222")
            .map { (owner, number) -> DebitCard().apply { ownerName = owner; cardNumber = number; ownsTheCard = true } }.toTypedArray())
        // The cards go straight into app.source, not to the server, while the address is sent to
        // user/addresses with POST.
        save("""{"title":"Home","province":{"nameFa":"تهران"},"city":{"nameFa":"تهران"},"address":"خیابان آزادی"}""", "POST", "user/addresses")
        val activity = Robolectric.buildActivity(InformationActivity::class.java).setup().get()
        val screen = activity.window.decorView
        // getOrNull keeps the lookup from throwing before the screen has texts; a missing label
        // gives indexOf -1, so the first text is read.
        val addresses = { texts(screen).let { it.getOrNull(it.indexOf("آدرس‌ها") + 1) } }
        settle { addresses() == "1 مورد" }
        assertEquals("1 مورد", addresses())
        click(screen, "کارت‌های بانکی")
        settle { find(screen, "Ali") != null && find(screen, "Reza") != null }
        // the second delete of the visit leaves the list too
        for ((owner, left) in listOf("Ali" to 1, "Reza" to 0)) {
            click(screen, owner)
            click(sheet(), "حذف")
            click(sheet(), "حذف")
            // the list reloaded: the address is back with the cards left
            settle { find(screen, owner) == null && find(screen, "کارت ($left)") != null && find(screen, "آدرس (1)") != null }
            assertTrue(find(screen, owner) == null && find(screen, "کارت ($left)") != null)
        }
        // The address counted at the start is deleted the same way, leaving a count of zero.
        click(screen, "آدرس (1)")
        settle { find(screen, "Home") != null }
        click(screen, "Home")
        click(sheet(), "حذف")
        click(sheet(), "حذف")
        settle { find(screen, "آدرس (0)") != null }
        assertTrue(find(screen, "Home") == null)
    }

    @Test
    fun aTicketKeepsItsBarcodeAmongTheCarsWhenSavedAndEdited() {
        signIn()
        val controller = addingABill()
        val screen = controller.get().window.decorView
        form<AddBillActivity>(controller) { page ->
            val (type, id, title) = all<CustomEditText>(page)
            // Picking the ticket kind files the bill under the cars chip, where its id shows as
            // the barcode.
            pick(type, "بلیت")
            id.setText("7654321")
            title.setText("Pride")
            all<MaterialButton>(page).last { it.text.isNotEmpty() }.performClick()
        }
        settle { find(screen, "خودرو (1)") != null }
        click(screen, "خودرو (1)")
        assertTrue(find(screen, "بارکد: 7654321") != null)
        click(screen, "Pride")
        click(sheet(), "ویرایش")
        form<AddBillActivity>(controller) { page ->
            all<CustomEditText>(page)[1].setText("7654329")
            // Field 1 is the id: the saved change replaces the barcode, and the car count stays
            // one.
            all<MaterialButton>(page).last { it.text.isNotEmpty() }.performClick()
        }
        settle { find(screen, "بارکد: 7654329") != null }
        assertTrue(find(screen, "بارکد: 7654329") != null && find(screen, "خودرو (1)") != null)
    }

    @Test
    fun aPassengerIsAddedOnlyWithATenDigitNationalIdThenEditedAndDeleted() {
        signIn()
        // Two passengers are saved elsewhere, so the one added below makes three.
        save("""{"type":"passenger","passenger":{"firstNameFa":"علی","lastNameFa":"رضایی","firstNameEn":"Ali","lastNameEn":"Rezaei","gender":"male","nationalId":"0011111111","birthday":"1360-01-01"}}""")
        save("""{"type":"passenger","passenger":{"firstNameFa":"مریم","lastNameFa":"احمدی","firstNameEn":"Maryam","lastNameEn":"Ahmadi","gender":"female","nationalId":"0022222222","birthday":"1365-01-01"}}""")
        val controller = Robolectric.buildActivity(InformationActivity::class.java).setup()
        val screen = controller.get().window.decorView
        settle { find(screen, "مسافران") != null }
        click(screen, "مسافران")
        settle { find(screen, "مریم احمدی") != null }
        click(screen, "افزودن مسافر")
        form<SelectInformationActivity>(controller) { page ->
            all<EditText>(page).zip(listOf("سارا", "کریمی", "Sara", "Karimi", "12345")).forEach { (field, text) -> field.setText(text) }
            // The five fields got names in both scripts and a five-digit national id; the gender
            // option is then picked by its label.
            click(page, "آقا")
            // The birthday field is found by its hint, and its date dialog is accepted with the
            // positive button as shown.
            views(page).single { it is TextView && it.hint == "تاریخ تولد" }.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            // a short national id: the field's error, nothing saved
            click(page, "ذخیره")
            // Five digits give the national id error; ten digits then save.
            assertEquals("کد ملی باید ۱۰ رقم باشد", all<EditText>(page)[4].error)
            all<EditText>(page)[4].setText("0033333333")
            click(page, "ذخیره")
        }
        settle { find(screen, "مسافر (3)") != null }
        assertTrue(find(screen, "Sara Karimi") != null)

        click(screen, "مریم احمدی")
        click(sheet(), "ویرایش")
        form<SelectInformationActivity>(controller) { page ->
            // the edit form opens with the passenger the row shows
            assertEquals(listOf("مریم", "احمدی", "Maryam", "Ahmadi"), all<EditText>(page).map { it.text.toString() }.take(4))
            // Index 2 is the English first name; the edit form saves with a different button label
            // than the add form.
            all<EditText>(page)[2].setText("Mary")
            click(page, "ثبت")
        }
        settle { find(screen, "Mary Ahmadi") != null }
        // Still three passengers, and the old English name is gone: edited in place.
        assertTrue(find(screen, "مسافر (3)") != null && find(screen, "Maryam Ahmadi") == null)

        click(screen, "علی رضایی")
        click(sheet(), "ویرایش")
        form<SelectInformationActivity>(controller) { page ->
            // the toolbar's trash icon, then the confirmation
            trash(page)
            click(sheet(), "حذف")
        }
        settle { find(screen, "مسافر (2)") != null }
        // Two left: the deleted one is gone and the new one is kept.
        assertTrue(find(screen, "علی رضایی") == null && find(screen, "Sara Karimi") != null)
    }

    @Test
    fun rowActionsOpenTheirServiceWithTheRowsData() {
        signIn()
        save("""{"type":"number","info":{"phone":"09121111111","operator":"MCI","title":"Me"}}""")
        // Two vehicles and a driving licence all count under the cars chip, which shows three
        // below.
        save("""{"type":"car","edit":{"type":"vehicle","title":"Pride","vinNumber":"NAAM11CA9DK123456","carCardNumber":"123"}}""")
        save("""{"type":"car","edit":{"type":"vehicle","title":"Peugeot","vinNumber":"NAAP41FD0EJ654321","carCardNumber":"456"}}""")
        save("""{"type":"car","details":{"type":"drivingLicense","title":"Sara","licenseNumber":"9000000001"}}""")
        save("""{"type":"bill","info":{"billType":"water","title":"Home","id":"1234567890"}}""")
        save("""{"type":"bill","info":{"billType":"landline","title":"Office","phone":"02122222222"}}""")
        val controller = Robolectric.buildActivity(InformationActivity::class.java).setup()
        val screen = controller.get().window.decorView
        settle { find(screen, "شماره همراه") != null }
        click(screen, "شماره همراه")
        settle { find(screen, "09121111111") != null }
        click(screen, "09121111111")
        // Buying charge starts the charge activity with the row's number on tab 0; classes are
        // compared by simple name.
        click(sheet(), "خرید شارژ")
        val charge = shadowOf(controller.get()).nextStartedActivity
        assertEquals("MobileNetAndChargeActivity", charge.component!!.shortClassName.substringAfterLast('.'))
        assertEquals("09121111111", charge.getStringExtra("number"))
        assertEquals(0, charge.getIntExtra("tab_position", -1))
        click(screen, "خودرو (3)")
        click(screen, "Peugeot")
        // The inspection action passes the VIN under data, with destination technicalVisit.
        click(sheet(), "معاینه فنی")
        val inspection = shadowOf(controller.get()).nextStartedActivity
        assertEquals("technicalVisit", inspection.getStringExtra("destination"))
        assertEquals("NAAP41FD0EJ654321", inspection.getStringExtra("data"))
        click(screen, "Peugeot")
        click(sheet(), "ویرایش")
        // Editing a vehicle passes a VehicleCardModel built from the row's title, VIN and card
        // number.
        val vehicle = shadowOf(controller.get()).nextStartedActivity
        assertEquals("vehicleCard", vehicle.getStringExtra("destination"))
        @Suppress("DEPRECATION")
        (vehicle.getSerializableExtra("data") as VehicleCardModel).run { assertEquals(listOf("Peugeot", "NAAP41FD0EJ654321", "456"), listOf(carName, vinNumber, carCardNumber)) }
        // a licence's own menu, the list's third row
        all<RecyclerView>(screen).single().run { scrollToPosition(2); measure(0, 0); layout(0, 0, width, height) }
        // After scrolling, an explicit measure and layout at the list's own size binds the third
        // row, so its title is shown for find.
        click(screen, "Sara")
        click(sheet(), "استعلام نمره منفی")
        val score = shadowOf(controller.get()).nextStartedActivity
        // The negative score inquiry passes the licence number, with destination negativesStore.
        assertEquals("negativesStore", score.getStringExtra("destination"))
        assertEquals("9000000001", score.getStringExtra("data"))
        click(screen, "Sara")
        click(sheet(), "ویرایش")
        @Suppress("DEPRECATION")
        (shadowOf(controller.get()).nextStartedActivity.getSerializableExtra("data") as LicenceCardModel)
            .run { assertEquals(listOf("9000000001", "Sara"), listOf(licenceNumber, ownerName)) }
        // a bill's inquiry by its type
        click(screen, "قبض (2)")
        // A bill's inquiry item depends on its type, and page goes as a string: 2 for the water
        // bill, 1 for the landline.
        click(screen, "Home")
        click(sheet(), "استعلام قبض آب")
        val water = shadowOf(controller.get()).nextStartedActivity
        assertEquals("BillUtilityActivity", water.component!!.shortClassName.substringAfterLast('.'))
        assertEquals(listOf("2", "1234567890"), listOf(water.getStringExtra("page"), water.getStringExtra("bill_id")))
        click(screen, "Office")
        click(sheet(), "استعلام تلفن ثابت")
        val landline = shadowOf(controller.get()).nextStartedActivity
        assertEquals("BillPhoneActivity", landline.component!!.shortClassName.substringAfterLast('.'))
        assertEquals(listOf("1", "02122222222"), listOf(landline.getStringExtra("page"), landline.getStringExtra("phone")))
    }

    /**
     * StandIn runs once for the class, and the per-instance user keeps the tests apart.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = StandIn.start()

        @JvmStatic
        @AfterClass
        fun stopServer() = StandIn.stop()
    }
}
