/*
 * Lays out a full-size FragmentContainerView inside a vertical layout. On a fresh start it places
 * a NavHostFragment for the charity graph in that container and makes it the primary navigation
 * fragment, so back presses go to the graph's back stack. The presenter field is injected and is
 * not read here.
 */
package ir.mimelin.android.ui.vitrin.charities.baseActivity

import android.os.Bundle
import android.widget.LinearLayout
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import ir.mimelin.android.R
import ir.mimelin.android.ui.base.view.BaseActivity
import mobilecharge.PaymentPresenter
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.verticalLayout

/** The host of the charity screens (R.navigation.charity). */
class BaseCharityActivity : BaseActivity() {
    lateinit var mPresenter: PaymentPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fixed id, so a recreated activity finds the container of the host it restored
        val container = FragmentContainerView(this).apply { id = R.id.charityContainer }
        setContentView(verticalLayout {
            addView(container, LinearLayout.LayoutParams(matchParent, matchParent))
        })
        // Skipped after recreation, because the fragment manager restores the host and its back
        // stack. commitNow adds the host at once, so its nav controller is ready when onCreate
        // returns.
        if (savedInstanceState == null) {
            val navHostFragment = NavHostFragment.create(R.navigation.charity)
            supportFragmentManager.beginTransaction()
                .replace(container.id, navHostFragment)
                .setPrimaryNavigationFragment(navHostFragment)
                .commitNow()
        }
    }
}
