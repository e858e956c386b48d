/*
 * Builds the navigation actions the car services list can take: five actions without arguments,
 * one for each service screen, and one that carries a link. Callers pass the result to a
 * NavController or to the presenter's check calls as their direction.
 */
package carservices

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ir.mimelin.android.R

/**
 * Directions from the car services list (destination allCarServicesFragment of nav_car_services),
 * in the form Safe Args gives them.
 */
class CarServicesItemsFragmentDirections private constructor() {

    /**
     * The only direction with an argument; it is private, so callers reach it only through
     * toVehicle.
     */
    private class ToVehicle(private val link: String) : NavDirections {
        override fun getActionId(): Int = R.id.toVehicle

        /**
         * Each call builds a new Bundle holding the link under "link", the name the destination
         * must read it by.
         */
        override fun getArguments(): Bundle = Bundle().apply { putString("link", link) }
    }

    /**
     * ActionOnlyNavDirections carries just the action id and an empty argument Bundle.
     */
    companion object {
        fun toMyCars(): NavDirections = ActionOnlyNavDirections(R.id.toMyCars)

        fun toCarFines(): NavDirections = ActionOnlyNavDirections(R.id.toCarFines)

        fun toTechnicalVisit(): NavDirections = ActionOnlyNavDirections(R.id.toTechnicalVisit)

        fun toCarAccidents(): NavDirections = ActionOnlyNavDirections(R.id.toCarAccidents)

        fun toNegativeScore(): NavDirections = ActionOnlyNavDirections(R.id.toNegativeScore)

        /**
         * The link goes in unchanged; no check is made that it is non-empty.
         */
        fun toVehicle(link: String): NavDirections = ToVehicle(link)
    }
}
