/*
 * Holds onboarding state in an AndroidViewModel. It reads the cid list from assets, saves the
 * chosen cid in the private "user" preferences and signals a selection through cidSelectObserver.
 */
package com.seltafen.fitness.modules.profile.onboarding.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.seltafen.fitness.modules.profile.onboarding.cell.CidItemCell
import com.seltafen.fitness.support.extension.assetJsonObjects
import com.seltafen.repository.core.TrainerWrap

class GettingStartedViewModel(application: Application) : AndroidViewModel(application) {

    val cidSelectObserver = MutableLiveData<String>()

    // One cell per entry of assets/cids.json.
    fun getCidCells(): List<CidItemCell> = getApplication<Application>().assetJsonObjects("cids.json").map {
        CidItemCell(it.getString("cid"), TrainerWrap(it.getString("trainer")))
    }

    fun setUserCidForCommonApp(cid: String) {
        getApplication<Application>().getSharedPreferences("user", Context.MODE_PRIVATE)
            .edit().putString("cid", cid).apply()
    }
}
