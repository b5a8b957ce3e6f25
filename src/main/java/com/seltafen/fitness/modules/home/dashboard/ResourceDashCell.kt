/*
 * A data cell for a titled resource with a design type and optional background image URL, placed
 * by section fields passed to DashboardCell.
 */
package com.seltafen.fitness.modules.home.dashboard

data class ResourceDashCell(
    val sectionType: String,
    val sectionOrder: Int,
    val intraSectionOrder: Int,
    val designType: DesignType,
    val id: String,
    val title: String,
    val bgUrl: String?,
) : DashboardCell(sectionType, sectionOrder, intraSectionOrder)
