package ir.mimelin.android.ui.information

import android.os.Bundle
import android.widget.LinearLayout
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.android.AndroidEntryPoint
import ir.mimelin.android.R
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.verticalLayout

@AndroidEntryPoint
class InformationActivity : Hilt_InformationActivity() {
    val navHostFragment: NavHostFragment = NavHostFragment.create(R.navigation.information)
    lateinit var fragmentContainerView: FragmentContainerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentContainerView = FragmentContainerView(this)
        // The transaction below finds the container by this id, so the id must be set before
        // committing. It is fixed, so a recreated activity finds the container of the host it
        // restored.
        fragmentContainerView.id = R.id.informationContainer
        setContentView(verticalLayout {
            addView(fragmentContainerView, LinearLayout.LayoutParams(matchParent, matchParent))
        })
        // Making the NavHostFragment primary lets it handle system back presses within the
        // information graph. A recreated activity keeps the host it restored.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(fragmentContainerView.id, navHostFragment)
                .setPrimaryNavigationFragment(navHostFragment)
                .commit()
        }
    }
}
