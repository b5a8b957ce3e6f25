package com.seltafen.fitness.support.extension

import android.content.Context
import android.content.res.Resources
import org.json.JSONArray
import org.json.JSONObject

// Width of the screen in pixels.
fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

// The objects of a JSON array shipped in the app's assets.
fun Context.assetJsonObjects(name: String): List<JSONObject> {
    val array = JSONArray(assets.open(name).bufferedReader().use { it.readText() })
    return List(array.length()) { array.getJSONObject(it) }
}
