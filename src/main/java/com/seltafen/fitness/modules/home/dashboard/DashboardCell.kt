package com.seltafen.fitness.modules.home.dashboard

import com.seltafen.fitness.ui.cell.Cell

// Base of the dashboard cells; each keeps its own section type and orders.
abstract class DashboardCell(sectionType: String, sectionOrder: Int, intraSectionOrder: Int) : Cell
