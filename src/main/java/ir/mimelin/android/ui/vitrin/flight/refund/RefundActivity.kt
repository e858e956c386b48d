/*
 * Hosts a multi-step refund flow driven by a Navigation component graph. onCreate inflates the
 * view binding, attaches the injected presenter, builds the toolbar and its shadow, and then
 * listens for destination changes. Each destination change recolors the step labels, swaps the
 * four step icons, sets the toolbar title or hides the step strip. Back presses walk the
 * navigation back stack and leave the activity only from one specific destination, and onDestroy
 * clears the presenter's state.
 */
package ir.mimelin.android.ui.vitrin.flight.refund

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityRefundBinding
import ir.mimelin.android.R
import javax.inject.Inject
import app.presenter.MvpPresenter
import app.ui.sheet.Toolbar
import app.ui.sheet.ViewUtils
import app.ui.sheet.createToolbar
import utils.toolbarShadowHeight
import views.setBackColor

@AndroidEntryPoint
class RefundActivity : Hilt_RefundActivity() {

    @Inject
    lateinit var mPresenter: MvpPresenter<Any>

    /**
     * Set in initViews, and onBackPressed reads it, so it must be assigned before any back press.
     */
    lateinit var refundNavigationController: NavController

    fun initViews() {

        // Looks up the NavHost inside the inflated layout, so this only works after setContentView
        // has run in onCreate.
        refundNavigationController = findNavController(R.id.nav_host_refund)


        mToolbar = createToolbar(
            2131952516
        )
        binding.toolbarContainer.addView(mToolbar.root, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        val shadow = ViewUtils.createToolbarShadow(this)
        // Added after the toolbar root, so the shadow comes after the toolbar in the container's
        // child order.
        binding.toolbarContainer.addView(
            shadow,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                toolbarShadowHeight()
            )
        )


        // NavController calls a newly added listener at once for the current destination, so the
        // strip and title are also set for the start screen. Registering this before mToolbar is
        // assigned would throw on that first call.
        refundNavigationController.addOnDestinationChangedListener { navController: NavController, navDestination: NavDestination, bundle: Bundle? ->
            updateUiForDestination(
                this,
                navController,
                navDestination,
                bundle
            )
        }
    }

    companion object {
        /**
         * Static helper that receives the activity explicitly. Each branch touches only the views
         * it lists, so anything a branch skips keeps the state left by the previous destination.
         * Example: moving from processingFragment to verifyFragment recolors tvPayWay but not
         * tvRefundAmount, which keeps the color processingFragment gave it.
         */
        private fun updateUiForDestination(
            activity: RefundActivity,
            navController: NavController,
            destination: NavDestination,
            bundle: Bundle?
        ) =
            when (destination.id) {
                // This destination hides the step strip and leaves the toolbar title as it was.
                2131362818 -> {
                    activity.binding.stepsLayout.visibility = View.GONE
                }
                R.id.processingFragment -> {
                    activity.binding.stepsLayout.visibility = View.VISIBLE
                    activity.binding.tvRefundAmount.setBackColor(ContextCompat.getColor(activity, 2131099921))
                    activity.binding.tvPayWay.setBackColor(ContextCompat.getColor(activity, 2131099846))

                    // The second and third icons match those set for verifyFragment, while the
                    // first and fourth differ.
                    activity.binding.ivSecondStep.setImageDrawable(
                        ContextCompat.getDrawable(
                            activity,
                            2131231421
                        )
                    )
                    activity.binding.ivThirdStep.setImageDrawable(
                        ContextCompat.getDrawable(
                            activity,
                            2131231514
                        )
                    )

                    activity.mToolbar.setTitle(activity.getString(R.string.label_esterdad_my_ticket))
                    activity.binding.ivFirstStep.setImageDrawable(
                        ContextCompat.getDrawable(
                            activity,
                            2131231409
                        )
                    )
                    activity.binding.ivFourthStep.setImageDrawable(
                        ContextCompat.getDrawable(
                            activity,
                            2131231511
                        )
                    )

                }
                // Both labels get the same color here, and the third and fourth icons use the same
                // drawable.
                R.id.steps -> {
                    activity.binding.stepsLayout.visibility = View.VISIBLE
                    activity.mToolbar.setTitle(activity.getString(R.string.label_esterdad_my_ticket))
                    activity.binding.ivSecondStep.setImageDrawable(
                        ContextCompat.getDrawable(
                            activity,
                            2131231262
                        )
                    )
                    activity.binding.ivThirdStep.setImageDrawable(
                        ContextCompat.getDrawable(
                            activity,
                            2131231511
                        )
                    )

                    activity.binding.ivFirstStep.setImageDrawable(
                        ContextCompat.getDrawable(
                            activity,
                            2131231409
                        )
                    )
                    activity.binding.ivFourthStep.setImageDrawable(
                        ContextCompat.getDrawable(
                            activity,
                            2131231511
                        )
                    )


                    activity.binding.tvRefundAmount.setBackColor(ContextCompat.getColor(activity, 2131099846))
                    activity.binding.tvPayWay.setBackColor(ContextCompat.getColor(activity, 2131099846))
                }
                // Unlike processingFragment, the fourth icon here shares the third icon's
                // drawable.
                R.id.verifyFragment -> {
                    activity.binding.tvPayWay.setBackColor(ContextCompat.getColor(activity, 2131099921))
                    activity.binding.stepsLayout.visibility = View.VISIBLE

                    activity.binding.ivSecondStep.setImageDrawable(
                        ContextCompat.getDrawable(
                            activity,
                            2131231421
                        )
                    )
                    activity.binding.ivThirdStep.setImageDrawable(
                        ContextCompat.getDrawable(
                            activity,
                            2131231514
                        )
                    )
                    activity.binding.ivFirstStep.setImageDrawable(
                        ContextCompat.getDrawable(
                            activity,
                            2131231410
                        )
                    )
                    activity.binding.ivFourthStep.setImageDrawable(
                        ContextCompat.getDrawable(
                            activity,
                            2131231514
                        )
                    )

                    activity.mToolbar.setTitle(activity.getString(R.string.label_esterdad_my_ticket))

                }
                // The strip is hidden once the flow reaches success, and only the title is
                // refreshed.
                R.id.successFragment -> {
                    activity.binding.stepsLayout.visibility = View.GONE
                    activity.mToolbar.setTitle(activity.getString(R.string.label_esterdad_my_ticket))

                }
                else -> {

                }
            }
    }

    override fun onBackPressed() {
        // currentDestination is read with ?., so a null destination fails the comparison and falls
        // through to popBackStack.
        if (refundNavigationController.currentDestination?.id == 2131362818) {
            finish()
        } else {
            refundNavigationController.popBackStack()
        }
    }

    lateinit var mToolbar: Toolbar
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before initViews and the destination listener read its views.
        binding = ActivityRefundBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mPresenter.attachView(this)
        initViews()
    }

    lateinit var binding: ActivityRefundBinding
    val viewCache = mutableMapOf<Int, View?>()


    override fun onDestroy() {
        // Presenter state is cleared before the superclass tears the activity down.
        mPresenter.clearState()
        super.onDestroy()
    }
}
