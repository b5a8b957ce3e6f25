/*
 * Runs MainActivity end to end on a 360dp-wide xxhdpi screen, 1080 pixels across, and also checks
 * the parcel, safe-click and image-URL helpers. Each test builds a fresh activity through setup,
 * then idles the main looper so posted callbacks run before the asserts. Koin is stopped after
 * each test because every new App starts it.
 */
package com.seltafen.fitness

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Parcel
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GetTokenResult
import com.seltafen.fitness.databinding.ItemHomeScheduleBannerBinding
import com.seltafen.fitness.modules.home.dashboard.HomeBannerDashCell
import com.seltafen.fitness.support.utils.ViewUtils
import com.seltafen.fitness.ui.extension.setSafeOnClickListener
import com.seltafen.fitness.utils.deeplink.ManageAppsDeepLinkCallback
import com.seltafen.repository.core.TrainerRepository
import com.seltafen.repository.core.TrainerWrap
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class AppTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * setup runs create, start, resume and visible, so views are laid out when it returns; a null
     * intent gives the default launch intent.
     */
    private fun start(intent: Intent? = null) = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

    /**
     * The child index equals the adapter position only because the list is freshly laid out and
     * unscrolled.
     */
    private fun MainActivity.row(position: Int) = findViewById<RecyclerView>(R.id.recyclerView).getChildAt(position)

    @Test
    fun pickYourApp() {
        val leaving = start()
        leaving.findViewById<View>(R.id.ivBack).performClick()
        assertTrue(leaving.isFinishing)

        val activity = start()
        assertEquals("Maya Lin", (activity.row(1) as TextView).text)
        activity.row(1).performClick()
        val loading = activity.findViewById<View>(R.id.loading)
        assertEquals(View.VISIBLE, loading.visibility)
        assertEquals("yoga-flow", activity.getSharedPreferences("user", 0).getString("cid", null))
        assertEquals(TrainerWrap("Maya Lin"), TrainerRepository.current)
        // Running queued main-thread work lets the selection reach showHome, which hides loading
        // and shows homeList.
        shadowOf(getMainLooper()).idle()
        assertEquals(View.GONE, loading.visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.homeList).visibility)
    }

    @Test
    fun homeBannerCards() {
        val activity = start()
        activity.row(0).performClick()
        shadowOf(getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.homeList)
        val strength = ItemHomeScheduleBannerBinding.bind(list.getChildAt(0))
        val yoga = ItemHomeScheduleBannerBinding.bind(list.getChildAt(1))
        assertEquals(
            listOf("Strength Program", "Starts in 3 days", "Jan 4, 2027", "1,204 enrolled"),
            with(strength) { listOf(bannerHeader, bannerTitle, bannerStartDate, bannerCount).map { it.text.toString() } })
        assertEquals(View.GONE, yoga.ivCount.visibility)
        // 1080px less 30dp at density 3; aspects 2 and default 1.33.
        assertEquals(990, strength.clWorkout.layoutParams.width)
        assertEquals(495, strength.clWorkout.layoutParams.height)
        assertEquals(744, yoga.clWorkout.layoutParams.height)
        // The image loads off the main thread. This polls up to 200 times, about 4 seconds of
        // sleeps, idling so the result is delivered, and does nothing more once a drawable is set.
        repeat(200) {
            if (strength.banner.drawable == null) {
                shadowOf(getMainLooper()).idle()
                Thread.sleep(20)
            }
        }
        // The image's dark vibrant colour (not the black fallback) at alpha 100.
        assertEquals(0x64, (strength.llText.background as ColorDrawable).color ushr 24)
        assertNotEquals(0, (strength.llText.background as ColorDrawable).color and 0xFF0000)
        // Clearing Glide's request on clWorkout must also empty banner, so the image load is bound
        // to clWorkout.
        Glide.with(activity).clear(strength.clWorkout)
        assertNull(strength.banner.drawable)

        strength.root.performClick()
        assertEquals("https://example.com/programs/strength-12", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun manageSubscriptionDeepLink() {
        // Data on the intent makes MainActivity request a token, and the success listener fires on
        // the main looper, so the looper is idled.
        val activity = start(Intent(Intent.ACTION_VIEW, Uri.parse("seltafen://manage-apps")))
        shadowOf(getMainLooper()).idle()
        val token = FirebaseAuth.getInstance().currentUser!!.getIdToken(false).result.token
        assertEquals(
            "https://bff.example/manage-subscription/app-prod-v1/tenant?fb-token=" + Uri.encode(token),
            shadowOf(activity).nextStartedActivity.dataString)

        ManageAppsDeepLinkCallback(activity).invoke(GetTokenResult(null))
        // The earlier read removed the first started intent, so null here means a result without a
        // token started nothing.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun bannerParcelRoundTripKeepsValuesAndNulls() {
        // The first cell fills every field. The second passes nulls and leaves later parameters at
        // their defaults, so null fields must survive the round trip too.
        for (cell in listOf(
            HomeBannerDashCell(1, "A", "B", "p", "t", 3, "d", "e", 2f, "u"),
            HomeBannerDashCell(2, "A", "B", null, null)
        )) {
            val parcel = Parcel.obtain()
            cell.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            assertEquals(cell, HomeBannerDashCell.CREATOR.createFromParcel(parcel))
        }
    }

    @Test
    fun safeClickIgnoresASecondTapWithinTheInterval() {
        var clicks = 0
        val view = View(RuntimeEnvironment.getApplication())
        view.setSafeOnClickListener { clicks++ }
        // The second tap comes at the same clock time, under the 1000 ms interval, so it is
        // ignored.
        view.performClick()
        view.performClick()
        assertEquals(1, clicks)
        // Advances the clock by exactly the interval; the check uses >=, so the next tap counts.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
        assertEquals(2, clicks)
    }

    @Test
    fun optimizedImageUrlAsksForScreenWidthOnHttpOnly() {
        assertEquals("https://i.example/a?s=l&width=1080", ViewUtils.optimizedImageUrl("https://i.example/a?s=l"))
        // Non-http schemes and input without a scheme come back unchanged.
        assertEquals("file:///a.png", ViewUtils.optimizedImageUrl("file:///a.png"))
        assertEquals("", ViewUtils.optimizedImageUrl(""))
    }
}
