/*
 * Drives MainActivity's toolbar menu and the screens it opens: sharing, the about screen hosted in
 * the isolated activity, and the close counter with its rating dialog, plus a sample screen. pick
 * fires a menu item as a tap would and idles the looper, and started intents are then taken from
 * the activity's queue. Preferences are set before an activity starts, so its back handling reads
 * them.
 */
package com.lorsadex.autoredialer

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import com.lorsadex.autoredialer.AppDriver.idle
import com.lorsadex.autoredialer.AppDriver.preferences
import com.lorsadex.autoredialer.ui.aboutus.AboutUsFragment
import com.lorsadex.autoredialer.ui.base.isolated.IsolatedActivity
import com.lorsadex.autoredialer.ui.main.MainActivity
import com.lorsadex.autoredialer.ui.sample.SampleActivity
import com.lorsadex.autoredialer.ui.sample.SampleViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class MainMenuTest {

    private fun startMain() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun MainActivity.pick(itemId: Int) {
        // performIdentifierAction runs the item's action as if it were selected, with no menu
        // opened; flag 0 adds no behaviour.
        findViewById<Toolbar>(R.id.toolbarMain).menu.performIdentifierAction(itemId, 0)
        idle()
    }

    private fun assertSharesTheApp(started: Intent) {
        assertEquals(Intent.ACTION_CHOOSER, started.action)
        // The chooser carries the real share intent as its EXTRA_INTENT, whose text is the app
        // name, a newline, and a store link built from the package name.
        val share = started.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("Auto Redialer\nhttps://play.google.com/store/apps/details?id=com.lorsadex.autoredialer",
            share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun shareOpensTheChooser() {
        val main = startMain()
        main.pick(R.id.action_share)
        assertSharesTheApp(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun aboutUsShowsToolbarSharesOpensPolicyAndGoesBack() {
        val main = startMain()
        main.pick(R.id.action_about_us)
        val intent = shadowOf(main).nextStartedActivity
        // The about screen is built from the captured intent, because Robolectric does not launch
        // started activities by itself.
        val about = Robolectric.buildActivity(IsolatedActivity::class.java, intent).setup().get()
        idle()
        assertTrue(about.supportFragmentManager.findFragmentById(R.id.containerIsolated) is AboutUsFragment)
        val toolbar = about.findViewById<Toolbar>(R.id.toolbarMain)
        assertEquals("About us", toolbar.title)
        assertNotNull(toolbar.navigationIcon)

        about.findViewById<android.view.View>(R.id.imageViewShare).performClick()
        assertSharesTheApp(shadowOf(about).nextStartedActivity)
        about.findViewById<android.view.View>(R.id.textViewPolicy).performClick()
        val policy = shadowOf(about).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, policy.action)
        assertEquals("http://www.app-vendor.example/auto-redialer-privacy-policy.html", policy.dataString)

        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<ImageButton>().single().performClick()
        assertTrue(about.isFinishing)
    }

    @Test
    fun backCountsClosesUntilTheTwentiethThenAsksForRating() {
        // At 19, the next back press makes the count 20 and still leaves. At 20, the press keeps
        // the screen, leaves the count at 20 and shows the rating dialog.
        preferences.appCloseCount = 19
        val first = startMain()
        first.onBackPressed()
        assertTrue(first.isFinishing)
        assertEquals(20, preferences.appCloseCount)

        val second = startMain()
        second.onBackPressed()
        assertFalse(second.isFinishing)
        assertEquals(20, preferences.appCloseCount)
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing)
    }

    private fun answerRating(button: Int): MainActivity {
        // 20 is the count at which back shows the rating dialog instead of leaving.
        preferences.appCloseCount = 20
        val main = startMain()
        main.onBackPressed()
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick()
        idle()
        return main
    }

    @Test
    fun yesOrNoMarkRatedSoBackLeavesAtOnce() {
        val yes = answerRating(AlertDialog.BUTTON_POSITIVE)
        assertTrue(preferences.isRated)
        assertEquals("market://details?id=com.lorsadex.autoredialer", shadowOf(yes).nextStartedActivity.dataString)
        // Reset so the negative answer is seen to set the flag on its own.
        preferences.isRated = false

        answerRating(AlertDialog.BUTTON_NEGATIVE)
        assertTrue(preferences.isRated)
        val later = startMain()
        // Once rated, back leaves at once even with the count at 20, and the count stays 20.
        later.onBackPressed()
        assertTrue(later.isFinishing)
        assertEquals(20, preferences.appCloseCount)
    }

    @Test
    fun laterStartsTheCountAgain() {
        answerRating(DialogInterface.BUTTON_NEUTRAL)
        assertFalse(preferences.isRated)
        // Later clears the count to 0 without marking the app rated, so the count has to climb
        // again before the dialog returns.
        assertEquals(0, preferences.appCloseCount)
    }

    @Test
    fun sampleScreenOpensWithItsLayout() {
        val sample = Robolectric.buildActivity(SampleActivity::class.java).setup().get()
        assertTrue(sample.viewModel is SampleViewModel)
        assertEquals(1, sample.findViewById<android.view.ViewGroup>(android.R.id.content).childCount)
    }
}
