/*
 * Holds one recipe entry for the dashboard with its calorie count, passing section type and both
 * order values to DashboardCell.
 */
package com.seltafen.fitness.modules.home.dashboard

data class RecipeDashCell(
    val sectionType: String,
    val sectionOrder: Int,
    val intraSectionOrder: Int,
    val designType: DesignType,
    val id: String,
    val title: String,
    val bgUrl: String?,
    val cals: Int
) : DashboardCell(sectionType, sectionOrder, intraSectionOrder)
