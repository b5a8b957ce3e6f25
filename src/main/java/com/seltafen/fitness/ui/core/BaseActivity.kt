/*
 * Gives each screen a fixed start-up order: create the binding, set its root as content view, then
 * call viewInitialization, where subclasses can already use binding.
 */
package com.seltafen.fitness.ui.core

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.seltafen.fitness.R
import com.seltafen.fitness.support.utils.Visibility

// Its layout holds a loading indicator with the id loading.
abstract class BaseActivity<VM : ViewModel, B : ViewBinding> : FragmentActivity() {

    abstract val viewModel: VM

    /**
     * Set in onCreate before viewInitialization runs; reading it earlier throws.
     */
    protected lateinit var binding: B

    abstract fun getBindingView(inflater: LayoutInflater): B

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = getBindingView(layoutInflater)
        setContentView(binding.root)
        viewInitialization(savedInstanceState)
    }

    open fun viewInitialization(savedInstanceState: Bundle?) {
    }

    fun showLoading(show: Boolean) {
        // Hiding uses GONE, so the indicator leaves no empty space.
        Visibility(show, findViewById(R.id.loading))
    }
}
