package carservicespresenter

import app.insurance.callback.InsuranceCallback
import app.presenter.PresenterWorld
import carservicedata.NegativeScoreResponse
import negativeScoreNavigation.InquireNegativeCertificateScoreFragmentDirections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CarServicesPresenterTest {
    private val world = PresenterWorld()
    private val presenter = CarServicesPresenter<InsuranceCallback>(world.dataManager, world.schedulers, world.disposables)
        .apply { attachView(world.view()) }
    private val direction = InquireNegativeCertificateScoreFragmentDirections.actionToNegativeScoreResult()

    @After
    fun stop() = world.stop()

    @Test
    fun negativeScoreOfALicenceOpensItsResultWithTheServersAnswer() {
        presenter.checkLicense("1234567890", direction)
        world.settle()

        val (answer, to) = world.args("openResponseScreen")
        answer as NegativeScoreResponse.OfferResponseData
        assertEquals("1234567890", answer.licenseNumber)
        assertEquals("14", answer.negativeScore)
        assertEquals("3", answer.offenseCount)
        assertSame(direction, to)
    }

    @Test
    fun aMalformedLicenceOpensNothingAndShowsTheServersMessage() {
        presenter.checkLicense("12", direction)
        world.settle()

        assertTrue(world.calls.none { it.first == "openResponseScreen" })
        assertEquals(listOf("شماره گواهینامه معتبر نیست."), world.args("showMessage"))
    }
}
