package com.seltafen.fitness.utils

import android.app.Activity
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

// Opens the url in the in-app browser (Custom Tabs).
fun startBrowserInternalWithUrl(activity: Activity, url: String) {
    CustomTabsIntent.Builder().build().launchUrl(activity, Uri.parse(url))
}
