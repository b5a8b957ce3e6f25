/*
 * Holds one banner entry for the dashboard, passing its section type and both order values to
 * DashboardCell.
 */
package com.seltafen.fitness.modules.home.dashboard

data class BannerDashCell(
    val sectionType: String,
    val sectionOrder: Int,
    val intraSectionOrder: Int,
    val designType: DesignType,
    val id: String,
    val title: String,
    val bgUrl: String?,
    val startDate: String?,
    val tag: String?
) : DashboardCell(sectionType, sectionOrder, intraSectionOrder)
