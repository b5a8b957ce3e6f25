/*
 * Runs in a fixed order: choose the intent, set up the activity, wait a fixed number of looper
 * passes, then print texts, report the started activity and render. The output shows only what
 * finished within that wait.
 */
package com.seltafen.fitness

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

// The host, not a test: starts MainActivity from the launcher intent, or from the deep link given with
// -Dlink=URI; prints the screen's texts and what the app opened; saves target/screen.png.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        // A -Dlink value becomes an ACTION_VIEW intent with data, which MainActivity handles as a
        // deep link; otherwise the app starts as from the launcher.
        val intent = System.getProperty("link")?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)) }
            ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // About a second of idling and sleeping, so background and posted work can finish before
        // anything is read.
        repeat(50) {
            shadowOf(getMainLooper()).idle()
            Thread.sleep(20)
        }
        fun printTexts(view: View) {
            // A view that is not visible stops the walk, so its whole subtree is skipped.
            if (view.visibility != View.VISIBLE) return
            if (view is TextView) println(view.text)
            if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
        }
        val root = activity.window.decorView
        printTexts(root)
        shadowOf(activity).nextStartedActivity?.let { println("opened: ${it.dataString}") }
        val screen = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(screen))
        // The path is relative to the working directory, and the target folder must already exist.
        File("target/screen.png").outputStream().use { screen.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
