package com.seltafen.fitness.modules.home.dashboard

/**
 * Ordering fields are passed through to DashboardCell; bgUrl may be null.
 */
data class ResourceDashCell(
    override val sectionType: String,
    override val sectionOrder: Int,
    override val intraSectionOrder: Int,
    override val designType: DesignType,
    val id: String,
    val title: String,
    val bgUrl: String?,
) : DashboardCell(sectionType, sectionOrder, intraSectionOrder)
