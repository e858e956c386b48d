/*
 * Starts LandingActivity under Robolectric with the real Base application and checks that
 * dependency injection reaches each kind of consumer. The application's source is an
 * AppDataManager, and the activity's injected fields are set after setup. Two fragments get a
 * presenter once committed, and the activity's ViewModelProvider can create
 * MyInformationViewModel.
 */
package ir.mimelin.android

import androidx.lifecycle.ViewModelProvider
import app.data.AppDataManager
import ir.mimelin.android.ui.auth.enter_password.view.EnterPasswordFragment
import ir.mimelin.android.ui.information.viewModel.MyInformationViewModel
import ir.mimelin.android.ui.landing.view.LandingActivity
import ir.mimelin.android.ui.vitrin.bill.inquiry.phone.mobile.BillMobileFragment
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ApplicationComponentTest {

    @Test
    fun theAppItsScreensAndViewModelsGetWhatTheComponentGives() {
        val app = RuntimeEnvironment.getApplication() as Base
        assertTrue(app.source is AppDataManager)

        val activity = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        assertNotNull(activity.preferenceHelper)
        assertNotNull(activity.mPresenter)
        assertNotNull(activity.gson)

        // one fragment through its Hilt_ base, one through BaseFragment
        val hiltFragment = BillMobileFragment()
        val plainFragment = EnterPasswordFragment()
        // Both fragments are added by tag with no container, and commitNow attaches them at once,
        // so their presenters are injected before the asserts below.
        activity.supportFragmentManager.beginTransaction().add(hiltFragment, "hilt").add(plainFragment, "plain").commitNow()
        assertNotNull(hiltFragment.mPresenter)
        assertNotNull(plainFragment.mPresenter)

        // The get throws if this activity cannot create the view model, so reaching assertNotNull
        // already shows that creation works.
        assertNotNull(ViewModelProvider(activity)[MyInformationViewModel::class.java])
    }
}
