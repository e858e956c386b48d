/*
 * Hosts the car-services navigation graph and is the one screen that its fragments call into and
 * that the presenter calls back through InsuranceCallback. Fragments ask it to check a license,
 * VIN or vehicle, load a service or submit a bill. It shows loading and hands the work to the
 * presenter. When the presenter calls back, it stores the response in a public field and then
 * navigates, so the next fragment reads that field. A destination listener keeps the toolbar
 * title, serviceType and source card in step with the current screen, while navigateBack sends
 * each screen to a fixed parent by explicit navigation instead of popping the back stack.
 */
package ir.mimelin.android.ui.venesh.view

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.Keep
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import bills.BillRequest
import carservices.CarServicesItemsFragmentDirections
import app.insurance.callback.InsuranceCallback
import com.google.android.material.card.MaterialCardView
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityCarServicesBinding
import ir.mimelin.android.R
import ir.mimelin.android.ui.venesh.myCars.MyCarsFragment
import javax.inject.Inject
import layout.LayoutSizes
import carservice.InsuranceProvider
import bills.InsuranceServiceResult
import carservicespresenter.CarServicesPresenter
import profit.ProfitUtils
import carservicedata.CarServicesToggleResponse
import carservicedata.DrivingAccidentResponse
import carservicedata.NegativeScoreResponse
import carservicedata.TechnicalInspectionResponse
import utils.ResourceStrings
import utils.setVisible
import app.ui.sheet.Toolbar
import app.ui.sheet.ViewUtils
import widget.createProfitPanel
import widget.createToolbar

/**
 * Hilt injects mPresenter through the generated Hilt_CarServicesActivity base during
 * super.onCreate, so the presenter is usable only after that call returns.
 */
@AndroidEntryPoint
class CarServicesActivity : Hilt_CarServicesActivity(), InsuranceCallback {

    @Keep
    enum class CarServiceType(val type: String) {
        NegativeScore("negativeScore"),
        TechnicalVisit("technicalScore"),
        CarAccidents("carAccidents")
    }

    /**
     * Typed to InsuranceCallback because onCreate passes this activity to attachView, and every
     * result comes back through the overrides below.
     */
    @Inject
    lateinit var mPresenter: CarServicesPresenter<InsuranceCallback>
    /**
     * Inflated in onCreate and reading it earlier throws, so nothing else may touch it before
     * onCreate has run.
     */
    private lateinit var binding: ActivityCarServicesBinding
    /**
     * Created in onCreate; setToolbarTitle, setToolbarNavigationListener and setToolbarButton
     * throw if called before then.
     */
    private lateinit var mToolbar: Toolbar
    /**
     * Public so hosted fragments can navigate with the same controller; set only after
     * setContentView has put the nav host in place.
     */
    lateinit var navController: NavController

    // cached car lists
    var cars: ArrayList<InsuranceProvider>? = null
    /**
     * carsResult is written by onResultsLoaded and cars by onResultsRefreshed; each stays null
     * until the first non-null list arrives.
     */
    var carsResult: ArrayList<InsuranceProvider>? = null

    // cache service type
    var serviceType = CarServiceType.NegativeScore
        /**
         * Written only by the destination listener on the three service screens, so other screens
         * keep whatever type was set last.
         */
        private set

    /**
     * Null until onServiceResult runs; after that navigateToService reuses it on every call and
     * never reloads, since nothing shown here clears it.
     */
    var serviceResult: CarServicesToggleResponse.ServiceResponseData? = null

    // cache negative score response
    var scoreResponse = NegativeScoreResponse.OfferResponseData()
        /**
         * Starts as an empty object so readers never see null; openResponseScreen replaces it just
         * before navigating to the response screen.
         */
        private set

    // cache technical inspection response
    var technicalInspectionResponse = TechnicalInspectionResponse.DetailsResponseData()
        /**
         * Starts as an empty object; openDetailsScreen replaces it before navigating, so the
         * details screen reads the new data.
         */
        private set

    // cache car crash response
    lateinit var carAccidents: ArrayList<DrivingAccidentResponse.ListItemData>

    /**
     * The pop animations are the same as the forward ones, and navigateBack uses plain navigate
     * calls with these options, so going back slides the same way as going forward.
     */
    private val navOptions: NavOptions = navOptions {
        anim {
            this.enter = R.anim.slide_in_right
            this.exit = R.anim.slide_out_left
            this.popEnter = R.anim.slide_in_right
            this.popExit = R.anim.slide_out_left
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is attached before any call into it, including getGeneralProfits further
        // down and any callback it makes.
        mPresenter.attachView(this)
        registerPresenter(mPresenter)
        // Inflated with no parent; the toolbar and divider are added to toolbarContainer before
        // setContentView shows the root.
        binding = ActivityCarServicesBinding.inflate(layoutInflater, null, false)

        binding.toolbarContainer.apply {
            // The toolbar's navigation click goes through navigateBack, which is the same path as
            // a hardware back press.
            mToolbar = this@CarServicesActivity.createToolbar(
                titleRes = R.string.car,
                onNavigationClick = { navigateBack() }
            )
            addView(
                mToolbar.root,
                ViewGroup.LayoutParams(LayoutSizes.width(), LayoutSizes.height())
            )

            // The divider fills the width, and its height comes from
            // ResourceStrings.getLineHeight.
            addView(
                ViewUtils.createDivider(this@CarServicesActivity),
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    ResourceStrings.getLineHeight(this@CarServicesActivity)
                )
            )
        }
        setContentView(binding.root)


        // get navigation controller instance
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.offerServiceFragmentNavHost) as NavHostFragment
        // The nav host lookup above finds the fragment only because setContentView has already
        // attached the layout that holds it.
        navController = navHostFragment.navController


        // handle view visibility and toolbar title
        navController.addOnDestinationChangedListener { _, destination, _ ->
            hideLoading()
            // The source card shows only on allCarServicesFragment; if the current layout has no
            // such card, nothing happens.
            binding.root.findViewById<MaterialCardView>(R.id.sourceCard)?.let {
                it.setVisible(destination.id == R.id.allCarServicesFragment)
            }

            // Destinations not listed here keep the previous title, and only the three service
            // screens change serviceType.
            when (destination.id) {
                R.id.allCarServicesFragment -> setToolbarTitle(getString(R.string.car))

                R.id.carFinesFragment -> {
                    setToolbarTitle(getString(R.string.inquire_negative_score_license))
                    serviceType = CarServiceType.NegativeScore
                }

                R.id.technicalInspectionFragment -> {
                    setToolbarTitle(getString(R.string.inquire_technical_inspection))
                    serviceType = CarServiceType.TechnicalVisit
                }

                R.id.carAccidentsFragment -> {
                    setToolbarTitle(getString(R.string.inquire_driving_accidents))
                    serviceType = CarServiceType.CarAccidents
                }

                R.id.myCarsFragment -> {
                    setToolbarTitle(getString(R.string.my_cars))
                }

                R.id.myLicenceCardFragment -> {
                    setToolbarTitle(getString(R.string.save_licence_card))
                }
            }
        }

        // handle direct navigation.
        if (intent.hasExtra("destination")) {
            // The whole extras bundle is passed on as navigation arguments, so the target reads
            // its own keys from it. For example, "vehicleCard" opens myCarFragment. Any other
            // value leaves the start destination in place.
            val extra = intent.extras
            when (extra?.getString("destination")) {
                "licenceCard" -> {
                    navController.navigate(R.id.myLicenceCardFragment, extra)
                }
                "vehicleCard" -> {
                    navController.navigate(R.id.myCarFragment, extra)
                }
                "negativesStore" -> {
                    navController.navigate(R.id.carFinesFragment, extra)
                }
                "technicalVisit" -> {
                    navController.navigate(R.id.technicalInspectionFragment, extra)
                }
                "accidents" -> {
                    navController.navigate(R.id.carAccidentsFragment, extra)
                }
            }
        }


        // set profit panel
        with(mPresenter.getGeneralProfits()) {
            // If there are no general profits, no panel is created at all.
            if (null != this) {
                val profitPanel = createProfitPanel(
                    this@CarServicesActivity
                ) { mPresenter.getMarkup(it) }

                profitPanel.apply {
                    setMarkUpKey(info?.markUpKey)
                    setProfit(
                        profit = info?.let {
                            // The profit comes from ProfitUtils.calculate with the rate, or 0f
                            // when it is missing. A null info or a null result gives 0L.
                            ProfitUtils.calculate(
                                info = it,
                                rate = rateInfo?.rate ?: 0f
                            )?.toLong()
                        } ?: 0L,

                        friendlyMarkUp = true,
                        isPlus = info?.details?.isPlus ?: false,
                        toolTipRes = info?.details?.toolTipRes ?: 0
                    )
                }

                // The panel is always built and configured, but it is added to the root only when
                // info is non-null.
                if (this.info != null) {
                    with(binding.root) {
                        addView(
                            profitPanel.root,
                            FrameLayout.LayoutParams(
                                LayoutSizes.wrapContent,
                                LayoutSizes.wrapContent
                            ).apply {
                                gravity = Gravity.START or Gravity.BOTTOM
                                // Converts 16dp to pixels; on a screen with density 2.0 this gives
                                // 32px on each side.
                                val margin = (16 * this@CarServicesActivity.resources.displayMetrics.density).toInt()
                                leftMargin = margin
                                topMargin = margin
                                rightMargin = margin
                                bottomMargin = margin
                            }
                        )
                    }
                }

                // Shown only when isShowing is exactly true; a null info or a null flag counts as
                // hidden.
                profitPanel.setShowing(info?.isShowing == true)

            }
        }

    }


    /**
     * Each destination goes to a fixed parent rather than popping the back stack.
     * allCarServicesFragment finishes the activity, and a destination not listed only hides the
     * loading indicator.
     */
    fun navigateBack() {
        when (navController.currentDestination?.id) {
            R.id.carAccidentsFragment -> {
                navController.navigate(
                    R.id.allCarServicesFragment,
                    null,
                    navOptions
                )
                setToolbarTitle(getString(R.string.car))
            }
            R.id.carFinesFragment -> {
                navController.navigate(
                    R.id.allCarServicesFragment,
                    null,
                    navOptions
                )
                setToolbarTitle(getString(R.string.car))
            }
            R.id.technicalInspectionFragment -> {
                navController.navigate(
                    R.id.allCarServicesFragment,
                    null,
                    navOptions
                )
                setToolbarTitle(getString(R.string.car))
            }

            R.id.allCarServicesFragment -> finish()

            R.id.requestCodeVerificationFragment -> {
                navController.navigate(
                    R.id.allCarServicesFragment,
                    null,
                    navOptions
                )
                setToolbarTitle(getString(R.string.car))
            }

            R.id.vehicleFineDetailsFragment -> navController.navigate(
                R.id.carFinesFragment,
                null,
                navOptions
            )

            R.id.myCarsFragment -> navController.navigate(
                R.id.allCarServicesFragment,
                null,
                navOptions
            )

            // When the activity was opened straight to this screen through the "destination"
            // extra, back closes the activity instead of going to the car list.
            R.id.myCarFragment -> {
                if (intent.hasExtra("destination"))
                    finish()
                else
                    intent.getStringExtra("destination")?.let { finish() }
                        ?: navController.navigate(
                            R.id.myCarsFragment,
                            null,
                            navOptions
                        )
            }

            // Works the same way as the car card: a direct launch finishes the activity, and
            // otherwise back returns to the my-cars list.
            R.id.myLicenceCardFragment -> {
                if (intent.hasExtra("destination"))
                    finish()
                else
                    navController.navigate(
                        R.id.myCarsFragment,
                        null,
                        navOptions
                    )
            }

            // Detail and form screens return to the service screen they belong to. ktiFillFragment
            // goes to technical inspection, carAccidentsListFragment to the accidents form, and
            // vehicleFineDetailsFragment to car fines.
            R.id.ktiFillFragment -> navController.navigate(
                R.id.technicalInspectionFragment,
                null,
                navOptions
            )

            R.id.carAccidentsListFragment -> navController.navigate(
                R.id.carAccidentsFragment,
                null,
                navOptions
            )
        }
        // Runs after every branch, including finish() and a destination that matches no branch, so
        // a loading indicator never outlives a back action.
        hideLoading()
    }

    /**
     * Needs mToolbar, so it can be called only after onCreate has built the toolbar.
     */
    fun setToolbarTitle(title: String) {
        mToolbar.setTitle(title)
    }

    /**
     * The listener is passed through as given, including null.
     */
    fun setToolbarNavigationListener(listener: ((View) -> Unit)?) {
        mToolbar.setNavigationClickListener(listener)
    }

    fun setToolbarButton(id: Int, listener: (View) -> Unit) {
        mToolbar.setActionIcon(id, listener)
    }

    /**
     * The response is stored before navigating so that the destination finds
     * technicalInspectionResponse filled in when it is created.
     */
    override fun openDetailsScreen(
        response: TechnicalInspectionResponse.DetailsResponseData,
        direction: NavDirections
    ) {
        this.technicalInspectionResponse = response
        navController.navigate(direction)
    }

    override fun openResponseScreen(
        response: NegativeScoreResponse.OfferResponseData,
        direction: NavDirections
    ) {
        this.scoreResponse = response
        navController.navigate(direction)
    }

    /**
     * The result is not read; every successful result sends the user to the my-cars list.
     */
    override fun onResultReceived(result: InsuranceServiceResult) {
        navController.navigate(R.id.myCarsFragment, null, navOptions)
    }

    /**
     * The loading shown here is hidden by the destination listener once the presenter navigates,
     * or by navigateBack.
     */
    fun navigateByLicense(license: String, direction: NavDirections) {
        showLoading()
        mPresenter.checkLicense(license, direction)
    }

    fun navigateByVin(
        VIN: String,
        directions: NavDirections
    ) {
        showLoading()
        mPresenter.checkVin(VIN, directions)
    }

    /**
     * On the first call the presenter loads the toggles, and onServiceResult then stores them and
     * calls openService. Later calls open the service straight from the stored result.
     */
    fun navigateToService(serviceType: String) {
        // use the cached service result or load it
        serviceResult?.let { openService(serviceType) } ?: mPresenter.loadService(serviceType)
    }

    /**
     * For each key, if hasLink is true and a link is present, the direction is toVehicle(link). If
     * hasLink is false, the link is null or the entry is missing, the direction is that service's
     * own screen. For example, carFines with hasLink true and a null link goes to toCarFines. An
     * unknown key gives null, and then nothing is navigated.
     */
    private fun openService(serviceType: String) {
        val destination = when (serviceType) {
            "myCars" -> {
                val service = serviceResult

                var direction = service?.myCars?.hasLink?.let {
                    if (it) {
                        service.myCars.link?.let {
                            openLink(it, true)
                            CarServicesItemsFragmentDirections.toVehicle(it)
                        }
                    } else {
                        CarServicesItemsFragmentDirections.toMyCars()
                    }
                }

                // The let above returns null when the myCars entry, its hasLink or its link is
                // missing, so this falls back to the my-cars screen.
                if (direction == null)
                    direction = CarServicesItemsFragmentDirections.toMyCars()
                direction
            }

            "carFines" -> {
                val service = serviceResult

                var direction = service?.carFines?.hasLink?.let {
                    if (it) {
                        service.carFines.link?.let {
                            openLink(it, true)
                            CarServicesItemsFragmentDirections.toVehicle(it)
                        }
                    } else {
                        CarServicesItemsFragmentDirections.toCarFines()
                    }
                }

                if (direction == null)
                    direction = CarServicesItemsFragmentDirections.toCarFines()
                direction
            }

            "technicalInspection" -> {
                val service = serviceResult

                var direction = service?.technicalInspection?.hasLink?.let {
                    if (it) {
                        service.technicalInspection.link?.let {
                            openLink(it, true)
                            CarServicesItemsFragmentDirections.toVehicle(it)
                        }
                    } else {
                        CarServicesItemsFragmentDirections.toTechnicalVisit()
                    }
                }

                if (direction == null)
                    direction = CarServicesItemsFragmentDirections.toTechnicalVisit()
                direction
            }

            "carAccidents" -> {
                val service = serviceResult

                var direction = service?.carAccidents?.hasLink?.let {
                    if (it) {
                        service.carAccidents.link?.let {
                            openLink(it, true)
                            CarServicesItemsFragmentDirections.toVehicle(it)
                        }
                    } else {
                        CarServicesItemsFragmentDirections.toCarAccidents()
                    }
                }

                if (direction == null)
                    direction = CarServicesItemsFragmentDirections.toCarAccidents()
                direction
            }

            "negativeScore" -> {
                val service = serviceResult

                var direction = service?.negativeScore?.hasLink?.let {
                    if (it) {
                        // Unlike the other keys, this branch builds toVehicle without calling
                        // openLink first.
                        service.negativeScore.link?.let {
                            CarServicesItemsFragmentDirections.toVehicle(it)
                        }
                    } else {
                        CarServicesItemsFragmentDirections.toNegativeScore()
                    }
                }

                if (direction == null)
                    direction = CarServicesItemsFragmentDirections.toNegativeScore()
                direction
            }

            else -> null
        }

        // handle navigation
        destination?.let { navController.navigate(it) }
    }

    /**
     * Loading is shown before the presenter starts its request and is hidden again by the next
     * destination change or by navigateBack.
     */
    fun requestData() {
        showLoading()
        mPresenter.loadRequestData()
    }

    /**
     * The bill is passed to the presenter as it is; the result comes back through the
     * InsuranceCallback methods, such as onResultReceived.
     */
    fun submitRequest(request: BillRequest) {
        showLoading()
        mPresenter.submitBill(request)
    }

    /**
     * Follows the same loading-then-presenter pattern as navigateByVin, but calls checkVehicle.
     */
    fun navigateToVehicle(VIN: String, direction: NavDirections) {
        showLoading()
        mPresenter.checkVehicle(VIN, direction)
    }

    override fun onServiceResult(
        result: CarServicesToggleResponse.ServiceResponseData,
        serviceType: String,
    ) {
        // cache result
        this@CarServicesActivity.serviceResult = result
        // serviceResult is stored first because openService reads the field, not the parameter,
        // when choosing a direction.
        openService(serviceType)
    }

    /**
     * The nav host is the first fragment; its first child gets the list when it is MyCarsFragment.
     * Another screen there (the user left my cars) gets nothing. A null list is ignored, and the
     * cached list is kept.
     */
    override fun onResultsLoaded(vehicles: ArrayList<InsuranceProvider>?) {
        if (vehicles != null) {
            carsResult = vehicles
            (supportFragmentManager.fragments[0].childFragmentManager.fragments[0] as? MyCarsFragment)?.onCarsLoaded(
                vehicles
            )
        }
    }

    /**
     * Works like onResultsLoaded, but stores the list in cars and calls onCarsRefreshed instead.
     */
    override fun onResultsRefreshed(vehicles: ArrayList<InsuranceProvider>?) {
        if (vehicles != null) {
            cars = vehicles
            (supportFragmentManager.fragments[0].childFragmentManager.fragments[0] as? MyCarsFragment)?.onCarsRefreshed(
                vehicles
            )
        }
    }

    /**
     * Sets the lateinit carAccidents before navigating; reading carAccidents before this has run
     * throws.
     */
    override fun openListScreen(
        response: ArrayList<DrivingAccidentResponse.ListItemData>,
        directions: NavDirections
    ) {
        carAccidents = response
        navController.navigate(directions)
    }

    // handle on back navigation
    override fun onBackPressed() {
        // Back presses use the explicit parent mapping in navigateBack instead of the default
        // back-stack pop.
        navigateBack()
    }

    companion object
}
