/*
 * Builds its layout in code as a single FrameLayout container. On setup it places an
 * InviteesFragment in that container as a child fragment.
 */
package ir.mimelin.android.ui.income.self.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.core.view.BaseFragment
import incomepresenter.IncomePresenter
import ir.mimelin.android.R
import ir.mimelin.android.ui.income.tabs.invitees.view.InviteesFragment

/** The income tab's host: it shows the invitees tab (InviteesFragment). */
class IncomeFragment : BaseFragment() {
    lateinit var mPresenter: IncomePresenter<Any>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(requireContext()).apply { id = R.id.incomeTabContainer }

    override fun setUp(view: View) {
        // Adds the child only when the container is empty, so a fragment restored after recreation
        // is not stacked under a second copy.
        if (childFragmentManager.findFragmentById(R.id.incomeTabContainer) == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.incomeTabContainer, InviteesFragment.newInstance {}).commit()
        }
    }
}
