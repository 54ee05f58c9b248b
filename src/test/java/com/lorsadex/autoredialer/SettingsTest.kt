/*
 * Checks the settings dialog and its stored preferences under Robolectric, without a device. The
 * first test opens the dialog from the toolbar, checks its first-run display, changes every
 * control, checks the labels and the stored values, then closes the dialog and reopens it to see
 * the values restored. The second test builds PreferenceManager on separate SharedPreferences
 * files to check that defaults fill only keys that are absent.
 */
package com.lorsadex.autoredialer

import android.content.Context
import android.view.View
import android.widget.CompoundButton
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.lorsadex.autoredialer.AppDriver.idle
import com.lorsadex.autoredialer.AppDriver.preferences
import com.lorsadex.autoredialer.data.local.PreferenceManager
import com.lorsadex.autoredialer.ui.main.MainActivity
import com.lorsadex.autoredialer.ui.settings.SettingsDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    /**
     * Fires the toolbar's settings action, calls idle, then finds the dialog by its tag; the cast
     * throws if no SettingsDialog is there, and requireView throws if it has no view.
     */
    private fun openSettings(activity: MainActivity): View {
        activity.findViewById<Toolbar>(R.id.toolbarMain).menu.performIdentifierAction(R.id.action_settings, 0)
        idle()
        return (activity.supportFragmentManager.findFragmentByTag(SettingsDialog.TAG) as SettingsDialog).requireView()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun settingsAreShownStoredAndShownAgain() {
        // setup() takes the activity through create, start and resume, so the toolbar menu exists
        // before openSettings uses it.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var dialog = openSettings(activity)
        // The label shows progress plus one: progress 4 reads "5 seconds", and progress 9 below
        // reads "10 seconds" and stores 10.
        assertEquals(4, dialog.findViewById<SeekBar>(R.id.seekBarAutoRedialAfter).progress)
        assertEquals("5 seconds", dialog.text(R.id.tvSeconds))
        assertEquals("Auto speaker is off", dialog.text(R.id.textViewLabelAutoSpeaker))
        assertEquals("1 minutes", dialog.text(R.id.textViewAutoDisconnectAfterMinutes))
        // While auto disconnect is off, its seek bar is disabled and its label is dimmed to 0.3
        // alpha.
        assertFalse(dialog.findViewById<SeekBar>(R.id.seekBarAutoDisconnectAfter).isEnabled)
        assertEquals(0.3f, dialog.findViewById<View>(R.id.textViewLabelAutoDisconnectAfter).alpha)

        // The preference checks below run without idle, so the test expects the dialog's listeners
        // to write each value as soon as a control changes.
        dialog.findViewById<SeekBar>(R.id.seekBarAutoRedialAfter).progress = 9
        dialog.findViewById<CompoundButton>(R.id.switchAutoSpeaker).isChecked = true
        dialog.findViewById<CompoundButton>(R.id.switchAutoDisconnect).isChecked = true
        // Progress 2 gives "3 minutes" and a stored value of 3.
        dialog.findViewById<SeekBar>(R.id.seekBarAutoDisconnectAfter).progress = 2
        assertEquals("10 seconds", dialog.text(R.id.tvSeconds))
        assertEquals("Auto speaker is on", dialog.text(R.id.textViewLabelAutoSpeaker))
        assertEquals("3 minutes", dialog.text(R.id.textViewAutoDisconnectAfterMinutes))
        assertTrue(dialog.findViewById<SeekBar>(R.id.seekBarAutoDisconnectAfter).isEnabled)
        assertEquals(1f, dialog.findViewById<View>(R.id.textViewAutoDisconnectAfterMinutes).alpha)
        assertEquals(listOf(10, 3), listOf(preferences.redialAfterTime, preferences.disconnectAfterTime))
        assertTrue(preferences.isAutoSpeaker && preferences.isAutoDisconnect)

        dialog.findViewById<View>(R.id.buttonClose).performClick()
        idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag(SettingsDialog.TAG))

        // The new view is built again from the stored preferences, so the saved progress of 9
        // shows up here.
        dialog = openSettings(activity)
        assertEquals(9, dialog.findViewById<SeekBar>(R.id.seekBarAutoRedialAfter).progress)
        assertTrue(dialog.findViewById<CompoundButton>(R.id.switchAutoSpeaker).isChecked)
        assertTrue(dialog.findViewById<CompoundButton>(R.id.switchAutoDisconnect).isChecked)
        assertEquals("3 minutes", dialog.text(R.id.textViewAutoDisconnectAfterMinutes))
    }

    @Test
    fun firstRunDefaultsAreWrittenOnlyWhenAbsent() {
        val stored = RuntimeEnvironment.getApplication().getSharedPreferences("test", Context.MODE_PRIVATE)
        // apply updates the in-memory values at once, so the constructor on the next line already
        // sees both keys.
        stored.edit().putInt("redial_after_time", 9).putInt("app_close_count", 7).apply()
        val kept = PreferenceManager(stored)
        // The defaults must not replace keys that already exist: 9 stays, although a fresh store
        // gets 5.
        assertEquals(9, kept.redialAfterTime)
        assertEquals(7, kept.appCloseCount)

        val fresh = RuntimeEnvironment.getApplication().getSharedPreferences("fresh", Context.MODE_PRIVATE)
        PreferenceManager(fresh)
        // A fallback of -1 tells a missing key apart from a default the constructor wrote.
        assertEquals(5, fresh.getInt("redial_after_time", -1))
        assertEquals(0, fresh.getInt("app_close_count", -1))
    }
}
