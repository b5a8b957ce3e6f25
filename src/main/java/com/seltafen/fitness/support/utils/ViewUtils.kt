package com.seltafen.fitness.support.utils

import android.net.Uri
import com.seltafen.fitness.support.extension.getScreenWidth

object ViewUtils {
    // Asks the image server for an image no wider than the screen; other URLs stay as they are.
    fun optimizedImageUrl(url: String): String {
        val uri = Uri.parse(url)
        if (uri.scheme != "http" && uri.scheme != "https") return url
        return uri.buildUpon().appendQueryParameter("width", getScreenWidth().toString()).toString()
    }
}
