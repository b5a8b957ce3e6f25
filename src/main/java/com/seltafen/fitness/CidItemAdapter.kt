/*
 * Shows CidItemCell objects as plain single-line text rows and passes the tapped cell to the
 * listener. The whole list is replaced through update.
 */
package com.seltafen.fitness

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.fitness.modules.profile.onboarding.cell.CidItemCell
import com.seltafen.fitness.ui.interfaces.OnCellClickListner

// One row per cid, showing its trainer's name.
class CidItemAdapter(private val listener: OnCellClickListner) :
    RecyclerView.Adapter<CidItemAdapter.CidItemViewHolder>() {

    private var cells: List<CidItemCell> = emptyList()

    /**
     * Stores the caller's list reference and redraws every row, with no diffing, so an equal list
     * still rebinds everything.
     */
    fun update(cells: List<CidItemCell>) {
        this.cells = cells
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = cells.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CidItemViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
    )

    override fun onBindViewHolder(holder: CidItemViewHolder, position: Int) {
        val cell = cells[position]
        holder.name.text = cell.trainerWrap.name
        // The click handler is set again on each bind, so a recycled row reports the cell it shows
        // now.
        holder.name.setOnClickListener { listener.onCellClick(cell) }
    }

    class CidItemViewHolder(val name: TextView) : RecyclerView.ViewHolder(name)
}
