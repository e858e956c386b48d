package ir.mimelin.android.ui.vitrin.insurance.bime_bazaar.fragments.thirdparty

import app.core.view.BaseFragment

/** A step of the insurance marketplace; its presenter hands it back with the step's result. */
class DeliveryOptionsFragment : BaseFragment()
