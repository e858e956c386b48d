/*
 * Tests CarServicesActivity through explicit intents that the manifest must resolve, with the
 * access token taken from user, against the StandIn server that runs for the whole class. The
 * destination and data extras given to start pick the first screen and prefill its form. Small
 * helpers read the current navigation destination and the view of the fragment shown in the nav
 * host. Others flatten a view tree in pre-order, either into its views or into the text of every
 * TextView. Server replies arrive asynchronously, so each step polls with settleUntil, which also
 * moves the main looper's clock forward so that delayed posts run. The card tests check what was
 * saved in two ways: by calling app.source.getMyInformation directly and by opening the my cars
 * list.
 */
package ir.mimelin.android.ui.venesh

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.ui.sheet.Toolbar
import ir.mimelin.android.Base
import ir.mimelin.android.R
import ir.mimelin.android.ui.venesh.myCars.VehicleCardModel
import ir.mimelin.android.ui.venesh.view.CarServicesActivity
import ir.mimelin.android.widget.FragmentSaveLicenceCard
import ir.mimelin.android.widget.FragmentSaveVehicleCard
import io.reactivex.plugins.RxJavaPlugins
import java.time.Duration
import kotlinx.coroutines.runBlocking
import licence.LicenceCardModel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.StandIn

/**
 * The car services jobs from CarServicesActivity, started through the manifest as My information
 * starts it, injected by ApplicationComponent (the presenter, the card forms' view model), against
 * the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class CarServicesJobsTest {
    /**
     * Base exposes source, which is used here both to store the token and to query the server
     * directly.
     */
    private val app = RuntimeEnvironment.getApplication() as Base
    /**
     * The server outlives each test, so the licence test switches to a second number before
     * launching; this keeps its cars apart from the vehicle test's, which cars().single() relies
     * on.
     */
    private var user = "09120000001"

    private fun start(vararg extras: Pair<String, java.io.Serializable>): ActivityController<CarServicesActivity> {
        app.source.setTokenType("Bearer")
        app.source.setAccessToken(user)
        val intent = Intent(app, CarServicesActivity::class.java)
        extras.forEach { (key, value) -> intent.putExtra(key, value) }
        // This fails early if no activity declared in the manifest answers the explicit intent.
        assertTrue(app.packageManager.queryIntentActivities(intent, 0).isNotEmpty())
        // setup runs create, start, resume and makes the activity visible, so the start
        // destination is already shown.
        return Robolectric.buildActivity(CarServicesActivity::class.java, intent).setup()
    }

    /**
     * launch returns only the activity, while start keeps the controller for tests that drive the
     * lifecycle themselves.
     */
    private fun launch(vararg extras: Pair<String, java.io.Serializable>) = start(*extras).get()

    private fun settleUntil(done: () -> Boolean) {
        // There are at most 500 rounds of 20 ms simulated time plus 20 ms real sleep; on timeout
        // it returns silently, so the assertion that follows reports the failure.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(20)
        }
    }

    /**
     * This is null when the nav controller has no current destination.
     */
    private fun CarServicesActivity.at() = navController.currentDestination?.id

    /**
     * The primary navigation fragment is the destination currently shown in the nav host; either
     * !! fails the test if there is none.
     */
    private fun CarServicesActivity.screen(): View =
        supportFragmentManager.findFragmentById(R.id.offerServiceFragmentNavHost)!!.childFragmentManager.primaryNavigationFragment!!.requireView()

    /**
     * Buttons and EditTexts are TextViews, so their labels and contents are included too, in
     * depth-first order; myCars relies on this when it drops the two trailing buttons.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /**
     * This takes the first match in pre-order and throws NoSuchElementException when the tree has
     * none.
     */
    private inline fun <reified T : View> View.find(): T = views(this).filterIsInstance<T>().first()

    /** Types into the inquiry form on screen and sends it when its button lets it. */
    private fun CarServicesActivity.inquire(value: String?): Boolean {
        val form = screen()
        // null leaves the field as the data extra prefilled it.
        value?.let { form.find<EditText>().setText(it) }
        val button = form.find<Button>()
        if (button.isEnabled) button.performClick()
        // The result is the button's state after any click, so an empty field gives false with
        // nothing sent.
        return button.isEnabled
    }

    @Test
    fun theServicesListOpensALinkedServiceByItsLinkAndTheOthersByTheirScreen() {
        // With no extras, the activity opens on the services list.
        val activity = launch()
        assertEquals(R.id.allCarServicesFragment, activity.at())
        (activity.screen() as ViewGroup).getChildAt(1).performClick() // car fines: toggled to a link
        // Tapping a linked service starts an ACTION_VIEW intent instead of navigating.
        settleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        shadowOf(activity).nextStartedActivity.let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertTrue(it.dataString!!.endsWith("/services/carFines"))
        }
        assertEquals(R.id.allCarServicesFragment, activity.at())

        (activity.screen() as ViewGroup).getChildAt(2).performClick() // technical inspection: its own screen, from the cached toggles
        // Navigation from the click is queued, so the looper must idle before the destination is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.technicalInspectionFragment, activity.at())
        activity.navigateBack()
        shadowOf(Looper.getMainLooper()).idle()
        (activity.screen() as ViewGroup).getChildAt(4).performClick() // negative score
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.carFinesFragment, activity.at())
        // nextStartedActivity consumed the earlier intent, so null means the in-app services
        // started nothing new.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun aLicenceGivesItsNegativeScoreAndAMalformedOneTheServersMessage() {
        // These extras match the ones My information passes: destination names the screen and data
        // prefills the licence number.
        val fromMyInformation = launch("destination" to "negativesStore", "data" to "1234567890")
        assertEquals(R.id.carFinesFragment, fromMyInformation.at())
        fromMyInformation.inquire(null)
        settleUntil { fromMyInformation.at() == R.id.vehicleFineDetailsFragment }
        assertEquals(listOf("گواهینامه خودرو", "1234567890", "نمره منفی", "14", "تعداد تخلفات", "3", ""),
            texts(fromMyInformation.screen()))

        val activity = launch()
        (activity.screen() as ViewGroup).getChildAt(4).performClick()
        settleUntil { activity.at() == R.id.carFinesFragment }
        // The form is empty, so the button stays disabled and inquire returns false.
        assertFalse(activity.inquire("")) // nothing to send
        // The server rejects this number, the toast shows the server's own message, and the form
        // stays on screen.
        activity.inquire("12")
        settleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("شماره گواهینامه معتبر نیست.", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.carFinesFragment, activity.at())
        activity.inquire("9000000001")
        settleUntil { activity.at() == R.id.vehicleFineDetailsFragment }
        assertEquals(listOf("گواهینامه موتورسیکلت", "9000000001", "نمره منفی", "10", "تعداد تخلفات", "3", ""),
            texts(activity.screen()))
        activity.navigateBack() // back on the form
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.carFinesFragment, activity.at())
    }

    @Test
    fun aVinGivesItsTechnicalInspectionAndItsAccidentsAndAnUnknownOneTheServersMessage() {
        // The form opens with a VIN the server rejects.
        val activity = launch("destination" to "technicalVisit", "data" to "ABC")
        assertEquals(R.id.technicalInspectionFragment, activity.at())
        activity.inquire(null)
        settleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("شماره VIN معتبر نیست.", ShadowToast.getTextOfLatestToast())

        activity.inquire("IRFC123456789ABCD")
        settleUntil { activity.at() == R.id.ktiFillFragment }
        val shown = texts(activity.screen())
        // Index 3, the value after the expiry label, is deliberately left unchecked.
        assertEquals(listOf("خودرو", "IRFC123456789ABCD", "تاریخ انقضا"), shown.take(3))
        assertEquals(listOf("وضعیت", "منقضی", "مهلت معاینه فنی خودرو گذشته است."), shown.drop(4))

        val accidents = launch("destination" to "accidents", "data" to "IRFC123456789ABCD")
        accidents.inquire(null)
        settleUntil { accidents.at() == R.id.carAccidentsListFragment }
        assertTrue(texts(accidents.screen()).single().contains("1401/11/18"))
    }

    /**
     * This reads the server directly, bypassing the UI. Each car becomes id, title, VIN, card
     * number and licence number; a null car gives nulls, and null data gives an empty list.
     */
    private fun cars() = runBlocking { app.source.getMyInformation() }.data?.cars.orEmpty()
        .map { listOf(it.id, it.title, it.car?.vinNumber, it.car?.carCardNumber, it.car?.licenseNumber) }

    /** What the services list's "my cars" (GET user/bills) lists, less its two add buttons. */
    private fun myCars(): List<String> {
        val activity = launch()
        (activity.screen() as ViewGroup).getChildAt(0).performClick()
        // carsResult becomes non-null once the bills reply has been handled.
        settleUntil { activity.carsResult != null }
        return texts(activity.screen()).dropLast(2)
    }

    /**
     * mToolbar is private, so reflection reads it. The first action icon opens a confirmation
     * dialog, and its button labelled with R.string.delete is clicked.
     */
    private fun CarServicesActivity.deleteAfterConfirming() {
        (CarServicesActivity::class.java.getDeclaredField("mToolbar").apply { isAccessible = true }.get(this) as Toolbar)
            .actionIconsLayout.getChildAt(0).performClick()
        views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<Button>().first { it.text == getString(R.string.delete) }.performClick()
    }

    @Test
    fun aVehicleCardIsAddedEditedAndDeletedAndMyInformationHoldsWhatWasSaved() {
        val adding = launch("destination" to "vehicleCard")
        val form = views(adding.screen()).filterIsInstance<FragmentSaveVehicleCard>().single()
        form.etCarName.setText("پژو ۲۰۶")
        form.etCarVIN.setText("IRFC123456789ABCD")
        // The save button is enabled only when every required field is filled.
        assertFalse(form.btn.isEnabled) // the card number is still missing
        form.etCarId.setText("1234567")
        form.btn.performClick()
        // A successful save finishes the activity.
        settleUntil { adding.isFinishing }
        assertTrue(adding.isFinishing)
        // The id is assigned by the server, so it is read back first and then used in the expected
        // row; a vehicle card has no licence number.
        val id = cars().single()[0]
        assertEquals(listOf(id, "پژو ۲۰۶", "IRFC123456789ABCD", "1234567", null), cars().single())
        assertEquals(listOf("پژو ۲۰۶"), myCars())

        // start is used here because the test later needs the controller to destroy the activity.
        val editing = start("destination" to "vehicleCard", "data" to VehicleCardModel(id, "پژو ۲۰۶", "IRFC123456789ABCD", "1234567"))
        val edit = views(editing.get().screen()).filterIsInstance<FragmentSaveVehicleCard>().single()
        assertEquals("IRFC123456789ABCD", edit.etCarVIN.text)
        edit.etCarName.setText("سمند")
        // The add step may already have shown a toast, so reset makes the wait match only this
        // edit's toast.
        ShadowToast.reset()
        edit.btn.performClick()
        settleUntil { ShadowToast.getTextOfLatestToast() == "تغییرات با موفقیت انجام شد." }
        // the user leaves before the form closes itself 1.5 s after the edit
        shadowOf(Looper.getMainLooper()).idle()
        // The activity is destroyed first, and then 2 s of simulated time let the delayed close
        // run against it; the test passes only if nothing fails and the edit was kept.
        editing.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(listOf(listOf(id, "سمند", "IRFC123456789ABCD", "1234567", null)), cars())
        assertEquals(listOf("سمند"), myCars())

        // Opening the form with data gives a toolbar that carries the delete action.
        val deleting = launch("destination" to "vehicleCard", "data" to VehicleCardModel(id, "سمند", "IRFC123456789ABCD", "1234567"))
        deleting.deleteAfterConfirming()
        settleUntil { deleting.isFinishing }
        assertEquals(emptyList<Any>(), cars())
        assertEquals(emptyList<String>(), myCars())
    }

    @Test
    fun aLicenceCardIsAddedInMyCarsEditedAndDeletedAndMyInformationHoldsWhatWasSaved() {
        user = "09120000002"
        val adding = launch()
        // executePendingTransactions applies the navigation at once, so screen() sees the new
        // fragment.
        val navigated = { adding.supportFragmentManager.findFragmentById(R.id.offerServiceFragmentNavHost)!!.childFragmentManager.executePendingTransactions() }
        adding.navController.navigate(R.id.myCarsFragment) // as the list's my cars does
        navigated()
        // on to the licence form before my cars' list has come, which then finds no list to fill
        val failures = mutableListOf<Throwable>()
        // Errors RxJava cannot deliver reach this handler instead of the thread's
        // uncaught-exception handler, so they can be collected and asserted empty.
        RxJavaPlugins.setErrorHandler { failures += it }
        views(adding.screen()).filterIsInstance<Button>().single { it.text == adding.getString(R.string.save_licence_card) }.performClick()
        navigated()
        settleUntil { adding.carsResult != null }
        // reset restores RxJava's default handling for the tests that follow.
        RxJavaPlugins.reset()
        // Comparing the pair lets a failure show both the errors and the destination.
        assertEquals(listOf<Throwable>() to R.id.myLicenceCardFragment, failures to adding.at())
        val form = views(adding.screen()).filterIsInstance<FragmentSaveLicenceCard>().single()
        form.etLicenceNumber.setText("1234567890")
        assertFalse(form.btn.isEnabled) // the owner's name is still missing
        form.etOwnerLicenceName.setText("سارا احمدی")
        form.btn.performClick()
        // saved with the user's bills, back on my cars, which lists it
        settleUntil { adding.at() == R.id.myCarsFragment && texts(adding.screen()).size == 3 }
        assertEquals(listOf("سارا احمدی"), texts(adding.screen()).dropLast(2))
        val id = cars().single()[0]
        assertEquals(listOf(id, "سارا احمدی", null, null, "1234567890"), cars().single())

        val editing = launch("destination" to "licenceCard", "data" to LicenceCardModel(id, "1234567890", "سارا احمدی"))
        val edit = views(editing.screen()).filterIsInstance<FragmentSaveLicenceCard>().single()
        assertEquals("سارا احمدی", edit.etOwnerLicenceName.text)
        edit.etLicenceNumber.setText("9000000001")
        edit.btn.performClick()
        settleUntil { editing.isFinishing }
        assertEquals(listOf(listOf(id, "سارا احمدی", null, null, "9000000001")), cars())

        val deleting = launch("destination" to "licenceCard", "data" to LicenceCardModel(id, "9000000001", "سارا احمدی"))
        deleting.deleteAfterConfirming()
        settleUntil { deleting.isFinishing }
        assertEquals(emptyList<Any>(), cars())
    }

    companion object {
        /**
         * StandIn starts once for the class, so data saved by one test is still there in the next.
         */
        @JvmStatic
        @BeforeClass
        fun startServer() = StandIn.start()

        @JvmStatic
        @AfterClass
        fun stopServer() = StandIn.stop()
    }
}
