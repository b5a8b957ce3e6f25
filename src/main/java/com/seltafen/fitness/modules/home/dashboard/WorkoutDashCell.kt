/*
 * A data cell for a workout: title, optional background, duration, optional distance and targets,
 * and section placement fields passed to DashboardCell.
 */
package com.seltafen.fitness.modules.home.dashboard

data class WorkoutDashCell(
    val sectionType: String,
    val sectionOrder: Int,
    val intraSectionOrder: Int,
    val designType: DesignType,
    val id: String,
    val title: String,
    val bgUrl: String?,
    val duration: Int,
    val distance: Float?,
    val targets: List<String>?,
) : DashboardCell(sectionType, sectionOrder, intraSectionOrder)
