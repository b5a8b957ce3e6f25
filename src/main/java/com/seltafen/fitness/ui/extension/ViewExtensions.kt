package com.seltafen.fitness.ui.extension

import android.os.SystemClock
import android.view.View

private const val SAFE_CLICK_INTERVAL_MS = 1000L

// Ignores a tap within SAFE_CLICK_INTERVAL_MS of the last one taken.
fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    var lastClickTime = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime == 0L || now - lastClickTime >= SAFE_CLICK_INTERVAL_MS) {
            lastClickTime = now
            onSafeClick(it)
        }
    }
}
