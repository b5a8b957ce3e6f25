/*
 * Switches from cid selection to the home list. On first creation it adds CidItemFragment to the
 * container. Each value from cidSelectObserver removes that fragment, hides loading and fills
 * homeList with cells read from banners.json, and tapping a cell opens its url in Custom Tabs.
 * Intent data starts an id-token request whose result goes to ManageAppsDeepLinkCallback.
 */
package com.seltafen.fitness

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.auth.FirebaseAuth
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.seltafen.fitness.databinding.ActivityMainBinding
import com.seltafen.fitness.modules.home.dashboard.HomeBannerDashCell
import com.seltafen.fitness.modules.profile.onboarding.viewmodel.GettingStartedViewModel
import com.seltafen.fitness.support.extension.assetJsonObjects
import com.seltafen.fitness.ui.cell.Cell
import com.seltafen.fitness.ui.core.BaseActivity
import com.seltafen.fitness.ui.home.cardView.adapter.delegate.HomeBannerDelegate
import com.seltafen.fitness.ui.home.cardView.adapter.delegate.OnHomeBannerDelegateClickListener
import com.seltafen.fitness.utils.deeplink.ManageAppsDeepLinkCallback
import com.seltafen.fitness.utils.startBrowserInternalWithUrl
import org.koin.androidx.viewmodel.ext.android.viewModel

// The cid chooser, then the home banners once a cid is picked; takes the manage-apps deep link.
class MainActivity : BaseActivity<GettingStartedViewModel, ActivityMainBinding>(),
    OnHomeBannerDelegateClickListener {

    /**
     * Obtained lazily from Koin and scoped to this activity, so it survives configuration changes.
     */
    override val viewModel by viewModel<GettingStartedViewModel>()

    override fun getBindingView(inflater: LayoutInflater) = ActivityMainBinding.inflate(inflater)

    override fun viewInitialization(savedInstanceState: Bundle?) {
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.container, CidItemFragment.instance()).commit()
        }
        // Observed with the activity as lifecycle owner; every emitted cid calls showHome,
        // whatever its value.
        viewModel.cidSelectObserver.observe(this) { showHome() }
        // Any data uri triggers the token request, and the uri itself is not read here; with no
        // signed-in user nothing happens.
        intent.data?.let {
            FirebaseAuth.getInstance().currentUser?.getIdToken(false)
                ?.addOnSuccessListener(ManageAppsDeepLinkCallback(this))
        }
    }

    private fun showHome() {
        showLoading(false)
        // The removal is skipped when the container holds no fragment.
        supportFragmentManager.findFragmentById(R.id.container)?.let {
            supportFragmentManager.beginTransaction().remove(it).commit()
        }
        binding.homeList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = ListDelegationAdapter<List<Cell>>(HomeBannerDelegate(this@MainActivity)).apply { items = loadBanners() }
            visibility = View.VISIBLE
        }
    }

    // The shipped home banners (assets/banners.json); absent fields stay null.
    private fun loadBanners(): List<Cell> = assetJsonObjects("banners.json").map {
        // getInt and getString throw when a key is missing, so sectionOrder, subTitle and startsIn
        // are required; opt with a safe cast turns a missing or differently typed value into null.
        HomeBannerDashCell(
            sectionOrder = it.getInt("sectionOrder"),
            subTitle = it.getString("subTitle"),
            startsIn = it.getString("startsIn"),
            programId = it.opt("programId") as? String,
            thumbnail = it.opt("thumbnail") as? String,
            daysUntilStart = it.opt("daysUntilStart") as? Int,
            date = it.opt("date") as? String,
            enrolled = it.opt("enrolled") as? String,
            bannerAspect = (it.opt("bannerAspect") as? Number)?.toFloat(),
            url = it.opt("url") as? String,
        )
    }

    override fun onClick(cell: HomeBannerDashCell) {
        cell.url?.let { startBrowserInternalWithUrl(this, it) }
    }
}
