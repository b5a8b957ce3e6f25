/*
 * Receives whichever list cell the user tapped.
 */
package com.seltafen.fitness.ui.interfaces

import com.seltafen.fitness.ui.cell.Cell

interface OnCellClickListner {
    fun onCellClick(cell: Cell)
}
