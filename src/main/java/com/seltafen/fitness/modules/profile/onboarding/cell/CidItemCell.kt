/*
 * Pairs a cid with its trainer for one selectable row.
 */
package com.seltafen.fitness.modules.profile.onboarding.cell

import com.seltafen.fitness.ui.cell.Cell
import com.seltafen.repository.core.TrainerWrap

data class CidItemCell(val cid: String, val trainerWrap: TrainerWrap) : Cell
