/*
 * Builds and binds the home schedule banner row in a RecyclerView driven by adapter delegates. The
 * adapter asks isForViewType to claim HomeBannerDashCell items, creates holders through
 * onCreateViewHolder, and onBindViewHolder hands each item to HomeBannerViewHolder.bind. bind
 * sizes the card from the screen width and the cell's aspect ratio, fills the texts and tinted
 * icons, and routes taps to the listener given to the constructor. It then posts a Glide load of
 * the thumbnail and colours the text block from the loaded image's palette.
 */
package com.seltafen.fitness.ui.home.cardView.adapter.delegate

import android.content.res.ColorStateList
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.palette.graphics.Palette
import androidx.recyclerview.widget.RecyclerView

import com.seltafen.fitness.R
import com.seltafen.fitness.databinding.ItemHomeScheduleBannerBinding
import com.seltafen.fitness.modules.home.dashboard.HomeBannerDashCell
import com.seltafen.fitness.support.extension.getScreenWidth
import com.seltafen.fitness.support.utils.ViewUtils
import com.seltafen.fitness.support.utils.Visibility
import com.seltafen.fitness.ui.cell.Cell
import com.seltafen.fitness.ui.extension.setSafeOnClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

/**
 * Renders HomeBannerDashCell items as a card sized from the screen width and forwards taps to the
 * listener.
 */
class HomeBannerDelegate(
    private val onHomeBannerDelegateClickListener: OnHomeBannerDelegateClickListener
) : AbsListItemAdapterDelegate<HomeBannerDashCell, Cell, HomeBannerDelegate.HomeBannerViewHolder>() {

    /**
     * Inflates without attaching to the parent, since RecyclerView attaches the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup): HomeBannerViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_home_schedule_banner, parent, false)
        return HomeBannerViewHolder(view)
    }

    /**
     * Claims only HomeBannerDashCell items; every other Cell goes to another delegate.
     */
    override fun isForViewType(item: Cell, items: MutableList<Cell>, position: Int): Boolean {
        return item is HomeBannerDashCell
    }

    /**
     * Payloads are ignored, so every bind, partial updates included, redraws the whole banner.
     */
    override fun onBindViewHolder(
        item: HomeBannerDashCell,
        holder: HomeBannerViewHolder,
        payloads: MutableList<Any>
    ) {
        holder.bind(item)
    }

    /**
     * The binding defaults to one bound to itemView, so it is created once per holder and reused
     * across rebinds.
     */
    inner class HomeBannerViewHolder(
        itemView: View,
        private val bannerBinding: ItemHomeScheduleBannerBinding = ItemHomeScheduleBannerBinding.bind(
            itemView
        )
    ) :
        RecyclerView.ViewHolder(itemView) {
        fun bind(cell: HomeBannerDashCell) {
            // `it` is the value from getScreenWidth, which the card width is derived from.
            getScreenWidth().let {
                bannerBinding.run {
                    val context = root.context
                    // The outline shadow colour setters exist only from API 28 (P). Elevation is
                    // set inside the same block, so older devices keep whatever the layout
                    // defines.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        bannerParentLayout.cardElevation =
                            root.resources.getDimension(com.seltafen.fitness.ui.R.dimen.margin_6)
                        bannerParentLayout.outlineAmbientShadowColor =
                            ContextCompat.getColor(context, com.seltafen.fitness.ui.R.color.black_shadow)
                        bannerParentLayout.outlineSpotShadowColor =
                            ContextCompat.getColor(context, com.seltafen.fitness.ui.R.color.black_shadow)
                    }
                    // Subtracts 30 dp converted to pixels and rounded (plus 0.5, then truncated).
                    // With a screen width of 1080 and density 3, that is 1080 - 90 = 990.
                    val width =
                        (it - (30 * context.resources.displayMetrics.density + 0.5f).toInt())
                    // Height follows the cell's aspect ratio, falling back to 1.33 when it is
                    // null. For example, 990 / 1.33 gives 744.36, which truncates to 744.
                    val height =
                        (width / (cell.bannerAspect ?: 1.33f)).toInt()
                    // requestLayout only schedules a layout pass, so the sizes assigned on the
                    // next two lines are in place when that pass runs.
                    clWorkout.requestLayout()
                    clWorkout.layoutParams.height = height
                    clWorkout.layoutParams.width = width
                    // Null values become empty strings, so a recycled view never shows the
                    // previous item's text.
                    bannerTitle.text = cell.startsIn ?: ""
                    bannerHeader.text = cell.subTitle ?: ""
                    ivStartOn.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            com.seltafen.fitness.ui.R.drawable.ic_calendar_dark
                        )
                    )
                    // Both icons are tinted white regardless of the drawable's own colours.
                    ivStartOn.setImageTintList(
                        ColorStateList.valueOf(
                            ivStartOn.context.resources.getColor(
                                R.color.white
                            )
                        )
                    )
                    ivCount.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            com.seltafen.fitness.ui.R.drawable.ic_leads
                        )
                    )
                    ivCount.setImageTintList(
                        ColorStateList.valueOf(
                            ivCount.context.resources.getColor(
                                R.color.white
                            )
                        )
                    )
                    bannerStartDate.text = cell.date
                    // The enrolled count and its icon are handed to Visibility together, keyed on
                    // whether enrolled is non-null.
                    val countVisibility = cell.enrolled != null
                    bannerCount.text = cell.enrolled
                    Visibility(countVisibility, bannerCount, ivCount)
                    // The listener captures this bind's cell, and a later bind replaces it, so
                    // taps always report the currently shown item.
                    root.setSafeOnClickListener {
                        onHomeBannerDelegateClickListener.onClick(cell)
                    }
                    // Posting defers the image load until clWorkout has been through the queued
                    // layout with its new size.
                    clWorkout.post {
                        try {
                            // A null thumbnail is passed on as an empty string. The image is drawn
                            // into banner, but the target is tied to clWorkout.
                            Glide.with(context)
                                .load(
                                    ViewUtils.optimizedImageUrl(
                                        cell.thumbnail ?: ""
                                    )
                                )
                                .centerCrop()
                                .into(object : CustomViewTarget<ConstraintLayout, Drawable>(clWorkout) {
                                    // On failure nothing changes, so banner keeps whatever
                                    // drawable it already holds.
                                    override fun onLoadFailed(errorDrawable: Drawable?) {
                                    }

                                    override fun onResourceReady(
                                        resource: Drawable,
                                        transition: Transition<in Drawable?>?
                                    ) {
                                        // Palette needs a Bitmap, so only bitmap results get the
                                        // tinted text background. generate() runs synchronously on
                                        // the calling thread.
                                        if (resource is BitmapDrawable) {
                                            val palette = Palette.from(resource.bitmap).generate()
                                            banner.apply {
                                                setImageDrawable(
                                                    resource
                                                )
                                            }
                                            // Translucent dark tint taken from the image behind the text block
                                            llText.background =
                                                ColorDrawable(
                                                    ColorUtils.setAlphaComponent(
                                                        palette.getDarkVibrantColor(
                                                            view.resources.getColor(
                                                                R.color.black
                                                            )
                                                        ), 100
                                                    )
                                                )
                                        } else {
                                            // Non-bitmap results are shown as they are, and the
                                            // background of llText is left untouched.
                                            banner.setImageDrawable(resource)
                                        }
                                    }

                                    // Clearing drops the released image from the banner.
                                    override fun onResourceCleared(placeholder: Drawable?) {
                                        banner.setImageDrawable(placeholder)
                                    }
                                })
                        } catch (e: Exception) {
                            // Exceptions thrown while building or starting the request are only
                            // printed, and the banner stays without a new image.
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }
}
