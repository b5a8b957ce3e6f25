/*
 * Wraps the inflated activity_main root and finds homeList at construction, so inflate throws at
 * once if the layout lacks that id.
 */
package com.seltafen.fitness.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.seltafen.fitness.R

// View binding of res/layout/activity_main.xml, written by hand.
class ActivityMainBinding private constructor(private val rootView: View) : ViewBinding {
    val homeList: RecyclerView = rootView.requireViewById(R.id.homeList)

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Inflated with no parent; setContentView attaches the root afterwards.
         */
        fun inflate(inflater: LayoutInflater) = ActivityMainBinding(inflater.inflate(R.layout.activity_main, null))
    }
}
