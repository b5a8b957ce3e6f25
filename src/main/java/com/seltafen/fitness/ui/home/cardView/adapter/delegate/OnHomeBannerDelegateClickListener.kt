/*
 * Receives the home banner cell the user tapped.
 */
package com.seltafen.fitness.ui.home.cardView.adapter.delegate

import com.seltafen.fitness.modules.home.dashboard.HomeBannerDashCell

interface OnHomeBannerDelegateClickListener {
    fun onClick(cell: HomeBannerDashCell)
}
