package ir.mimelin.android.ui.information.fragments

import androidx.fragment.app.Fragment

/**
 * The default Fragment creates no view, so this screen shows nothing.
 */
class InformationListDetailsFragment : Fragment() {
}
