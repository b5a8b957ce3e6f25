/*
 * Inflates fragment_cid_item and looks up recyclerView and ivBack right away, so a missing id
 * fails at inflation rather than at first use.
 */
package com.seltafen.fitness.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.seltafen.fitness.R

// View binding of res/layout/fragment_cid_item.xml, written by hand.
class FragmentCidItemBinding private constructor(private val rootView: View) : ViewBinding {
    val recyclerView: RecyclerView = rootView.requireViewById(R.id.recyclerView)
    val ivBack: TextView = rootView.requireViewById(R.id.ivBack)

    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentCidItemBinding {
            // The parent is passed only to create layout params; the view is added separately, and
            // only when attachToParent is true and the parent is non-null.
            return FragmentCidItemBinding(inflater.inflate(R.layout.fragment_cid_item, parent, false).also {
                if (attachToParent) parent?.addView(it)
            })
        }
    }
}
