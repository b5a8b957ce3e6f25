/*
 * Lists the CID cells supplied by the shared GettingStartedViewModel in a vertical RecyclerView
 * and handles taps on them. A tap shows loading, stores the chosen cid and trainer, then posts the
 * cid to cidSelectObserver so that observers of the same view model can respond.
 */
package com.seltafen.fitness

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.seltafen.fitness.databinding.FragmentCidItemBinding
import com.seltafen.fitness.modules.profile.onboarding.cell.CidItemCell
import com.seltafen.fitness.modules.profile.onboarding.viewmodel.GettingStartedViewModel
import com.seltafen.fitness.ui.cell.Cell
import com.seltafen.fitness.ui.core.BaseFragment
import com.seltafen.fitness.ui.interfaces.OnCellClickListner
import com.seltafen.repository.core.TrainerRepository
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CidItemFragment : BaseFragment<GettingStartedViewModel, FragmentCidItemBinding>(), OnCellClickListner {

    /**
     * Koin's sharedViewModel returns the host activity's instance, so the posted selection reaches
     * other fragments that use it.
     */
    override val viewModel by sharedViewModel<GettingStartedViewModel>()

    override fun getBindingView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCidItemBinding {
        return FragmentCidItemBinding.inflate(inflater, container, false)
    }

    override fun viewInitialization(view: View) {
        super.viewInitialization(view)
        val adapter = CidItemAdapter(this)
        // If the binding is already null, the list, its data and the back button are all left
        // unset.
        _binding?.let {
            it.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            it.recyclerView.adapter = adapter
            adapter.update(viewModel.getCidCells())
            it.ivBack.setOnClickListener {
                activity?.onBackPressed()

            }
        }
    }

    override fun onCellClick(cell: Cell) {
        this.showLoading(true)
        // Only CidItemCell is expected here; any other cell type makes this cast throw
        // ClassCastException.
        val cidItemCell = cell as CidItemCell
        viewModel.setUserCidForCommonApp(cidItemCell.cid)
        TrainerRepository.setTrainer(cidItemCell.trainerWrap)
        viewModel.cidSelectObserver.postValue(cidItemCell.cid)
    }

    companion object {
        fun instance(): CidItemFragment = CidItemFragment()
    }
}
