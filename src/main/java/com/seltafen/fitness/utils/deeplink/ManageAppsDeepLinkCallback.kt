/*
 * Builds a subscription-management URL from a Firebase ID token and opens it in the activity's
 * in-app browser.
 */
package com.seltafen.fitness.utils.deeplink

import android.net.Uri
import com.seltafen.fitness.ui.core.BaseActivity
import com.seltafen.fitness.utils.startBrowserInternalWithUrl
import com.google.firebase.auth.GetTokenResult

internal class ManageAppsDeepLinkCallback(private val activity: BaseActivity<*, *>) :
    (GetTokenResult) -> Unit {

    override fun invoke(t: GetTokenResult) {
        // With a null token nothing opens.
        t.token?.let {
            // Path segments are appended in order, then the token becomes the fb-token query
            // parameter, which Uri.Builder percent-encodes.
            val parsedUri =
                Uri.parse("https://bff.example/")
                    .buildUpon().appendPath("manage-subscription")
                    .appendPath("app-prod-v1")
                    .appendPath("tenant")
                    .appendQueryParameter("fb-token", it).toString()
            startBrowserInternalWithUrl(activity, parsedUri)
        }
    }
}
