/*
 * Starts dependency injection once the process starts, with one module that builds
 * GettingStartedViewModel from the Application.
 */
package com.seltafen.fitness

import android.app.Application
import com.seltafen.fitness.modules.profile.onboarding.viewmodel.GettingStartedViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.dsl.module

val appModule = module {
    viewModel { GettingStartedViewModel(androidApplication()) }
}

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        // Koin can be started only once at a time, so code that creates App again must stop Koin
        // first.
        startKoin {
            androidContext(this@App)
            modules(appModule)
        }
    }
}
