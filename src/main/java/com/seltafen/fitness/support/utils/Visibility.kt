/*
 * Makes every given view visible, or GONE so it takes no layout space.
 */
package com.seltafen.fitness.support.utils

import android.view.View

fun Visibility(visible: Boolean, vararg views: View) {
    views.forEach { it.visibility = if (visible) View.VISIBLE else View.GONE }
}
