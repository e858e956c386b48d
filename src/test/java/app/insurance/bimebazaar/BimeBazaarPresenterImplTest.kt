/*
 * Tests the insurance presenter through PresenterWorld, which supplies its disposables, schedulers
 * and data manager and records each view call by name with its arguments. Each test makes
 * requests, calls settle, then reads the recorded calls to check what reached the view.
 */
package app.insurance.bimebazaar

import androidx.navigation.ActionOnlyNavDirections
import app.presenter.PresenterWorld
import carbodyinit.CarBodyInitializeRequest
import carbodyoffer.BimeCarBodyOffersResponse.CarBodyOffer
import carbodyoffer.CarBodyOfferRequest
import insurancecommon.CarInvoiceData
import insurancecommon.DeliveryOption
import insuranceconfig.BimeConfigResponse
import ir.mimelin.android.Base
import ir.mimelin.android.data.model.api.insurance.bime_bazaar.common.FileUploadResponse
import ir.mimelin.android.data.model.api.insurance.bime_bazaar.thirdparty.ThirdPartyConfigResponse
import ir.mimelin.android.data.model.api.transaction.Transaction
import ir.mimelin.android.ui.vitrin.insurance.bime_bazaar.BimeBazaarActivity.InsuranceType
import ir.mimelin.android.ui.vitrin.insurance.bime_bazaar.fragments.thirdparty.DeliveryOptionsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Base::class)
class BimeBazaarPresenterImplTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val world = PresenterWorld()
    private val presenter = BimeBazaarPresenterImpl(world.disposables, world.schedulers, world.dataManager)
        .also { it.attachView(world.view<BimeBazaarView>()) }

    @After
    fun stop() = world.stop()

    @Test
    fun eachInsuranceTypeLoadsItsOwnConfig() {
        presenter.loadConfig(InsuranceType.ThirdParty)
        presenter.loadConfig(InsuranceType.CarBody)
        world.settle()
        // Expects two onConfigLoaded calls in request order; destructuring fails if fewer than two
        // arrived.
        val (thirdPartyLoaded, carBodyLoaded) = world.calls.filter { it.first == "onConfigLoaded" }.map { it.second }
        // Each call carries a third-party config and a car-body config, with the one not asked for
        // left null.
        val (thirdParty, none) = thirdPartyLoaded
        assertEquals(listOf("بیمه ایران", "بیمه آسیا", "بیمه دانا"), (thirdParty as ThirdPartyConfigResponse.Data).companies?.map { it.name })
        assertNull(none)
        val (noThirdParty, carBody) = carBodyLoaded
        assertNull(noThirdParty)
        assertEquals("پژو", (carBody as BimeConfigResponse.CarBodyConfigData).brands?.first())
    }

    @Test
    fun deliveryCitiesReachTheFragmentThatAskedForThem() {
        val fragment = DeliveryOptionsFragment()
        presenter.showDeliveryOptions(fragment)
        world.settle()
        val (cities, to) = world.args("showDeliveryOptionsList")
        assertEquals(DeliveryOption("1", "تهران"), (cities as List<*>).first())
        // The view is handed back the same fragment instance that asked.
        assertEquals(fragment, to)
    }

    @Test
    fun carBodyOffersArePricedFromTheCarsValue() {
        presenter.requestCarBodyOffers(null, null, CarBodyOfferRequest("car-1", "1000000000"))
        world.settle()
        val offers = world.args("showCarBodyOffers")[2] as List<*>
        // A car worth 1,000,000,000 gets offers at 1.2%, 1.1% and 1.0% of its value: 12,000,000,
        // 11,000,000 and 10,000,000.
        assertEquals(listOf(12000000L, 11000000L, 10000000L), offers.map { (it as CarBodyOffer).price })
    }

    @Test
    fun anUploadedDocumentComesBackWithItsId() {
        presenter.uploadFile(folder.newFile("card.png").apply { writeText("scan") })
        world.settle()
        val uploaded = world.args("onFileUploaded")[0] as FileUploadResponse.DocumentUploadData
        // The returned url is built from the document's own id.
        assertEquals("products/bime/documents/${uploaded.id}", uploaded.url)
    }

    @Test
    fun theInvoiceOfAnOfferCarriesItsPriceAndInsurer() {
        presenter.requestCarBodyOffers(null, null, CarBodyOfferRequest("car-1", "500000000"))
        world.settle()
        // At 500,000,000 the last offer, at 1.0%, is priced 5,000,000, the amount the invoice must
        // carry.
        val offer = (world.args("showCarBodyOffers")[2] as List<*>).last() as CarBodyOffer
        presenter.loadInsuranceDetails(ActionOnlyNavDirections(1), offer.id!!)
        world.settle()
        assertEquals(CarInvoiceData(offer.id, 5000000L, "بیمه دانا"), world.args("showInvoice")[1])
    }

    @Test
    fun aCarBodyStartMakesTheTransactionAndOnlyOneWithATransactionIsRetried() {
        presenter.requestCarBodyOffers(null, null, CarBodyOfferRequest("car-1", "500000000"))
        world.settle()
        // The first offer at 500,000,000 is 1.2%, so the transaction is for 6,000,000.
        val offer = (world.args("showCarBodyOffers")[2] as List<*>).first() as CarBodyOffer
        presenter.initializeCarBody(ActionOnlyNavDirections(1), CarBodyInitializeRequest(identifier = offer.id))
        world.settle()
        val started = world.args("onCarBodyInitialized")[1] as Transaction
        assertEquals(listOf("unpaid", 6000000L), listOf(started.status, started.amount))

        // Cleared so that args reads only the retry's call.
        world.calls.clear()
        // Passing the started transaction's identifier returns that same transaction rather than a
        // new one.
        presenter.initializeCarBody(ActionOnlyNavDirections(1), CarBodyInitializeRequest(started.identifier, offer.id))
        world.settle()
        assertEquals(started, world.args("onCarBodyInitialized")[1])
    }
}
