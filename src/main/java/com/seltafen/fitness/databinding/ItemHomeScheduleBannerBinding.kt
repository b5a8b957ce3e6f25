/*
 * Binds an already inflated banner card whose root must be a CardView. Each child view is looked
 * up once by id when the binding is built.
 */
package com.seltafen.fitness.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.seltafen.fitness.R

// View binding of res/layout/item_home_schedule_banner.xml, written by hand.
class ItemHomeScheduleBannerBinding private constructor(val bannerParentLayout: CardView) : ViewBinding {
    /**
     * Property initializers run after the constructor stores bannerParentLayout, so view can use
     * it here.
     */
    val clWorkout: ConstraintLayout = view(R.id.clWorkout)
    val banner: ImageView = view(R.id.banner)
    val llText: LinearLayout = view(R.id.llText)
    val bannerHeader: TextView = view(R.id.bannerHeader)
    val bannerTitle: TextView = view(R.id.bannerTitle)
    val ivStartOn: ImageView = view(R.id.ivStartOn)
    val bannerStartDate: TextView = view(R.id.bannerStartDate)
    val ivCount: ImageView = view(R.id.ivCount)
    val bannerCount: TextView = view(R.id.bannerCount)

    /**
     * T is inferred from the declared property type; requireViewById throws when the id is absent.
     */
    private fun <T : View> view(id: Int): T = bannerParentLayout.requireViewById(id)

    override fun getRoot(): View = bannerParentLayout

    companion object {
        fun bind(view: View) = ItemHomeScheduleBannerBinding(view as CardView)
    }
}
