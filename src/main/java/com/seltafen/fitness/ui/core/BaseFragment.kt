/*
 * Does for fragments what BaseActivity does for activities. onCreateView builds the binding and
 * keeps it in _binding until onDestroyView, viewInitialization runs once the view exists, and
 * showLoading is forwarded to the host activity.
 */
package com.seltafen.fitness.ui.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<VM : ViewModel, B : ViewBinding> : Fragment() {

    abstract val viewModel: VM

    // Set while the fragment has a view.
    protected var _binding: B? = null

    abstract fun getBindingView(inflater: LayoutInflater, container: ViewGroup?): B

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        getBindingView(inflater, container).also { _binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewInitialization(view)
    }

    open fun viewInitialization(view: View) {
    }

    fun showLoading(show: Boolean) {
        (activity as? BaseActivity<*, *>)?.showLoading(show)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
