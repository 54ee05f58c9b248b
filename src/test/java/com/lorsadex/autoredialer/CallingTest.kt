/*
 * Tests the calling screen in Robolectric with RxJava timers held on a TestScheduler. It covers
 * reaching the screen by tapping a contact, the request for call permission, the first call, and
 * the countdown between calls, which shadow telephony call states drive. It also covers the name
 * and number shown, the speaker turned on after going off-hook, auto-disconnect and stopping. Call
 * intents come from the activity's queue of started activities, so each read consumes what it
 * returns.
 */
package com.lorsadex.autoredialer

import android.Manifest
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.telephony.TelephonyManager
import android.widget.TextView
import com.lorsadex.autoredialer.AppDriver.addContacts
import com.lorsadex.autoredialer.AppDriver.answerPermissionRequest
import com.lorsadex.autoredialer.AppDriver.app
import com.lorsadex.autoredialer.AppDriver.grant
import com.lorsadex.autoredialer.AppDriver.idle
import com.lorsadex.autoredialer.AppDriver.preferences
import com.lorsadex.autoredialer.AppDriver.rowViews
import com.lorsadex.autoredialer.data.model.DeviceContact
import com.lorsadex.autoredialer.ui.calling.CallingActivity
import com.lorsadex.autoredialer.ui.main.MainActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CallingTest {

    private lateinit var scheduler: TestScheduler
    private val telephony get() = shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
    private val audio get() = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    @Before
    fun setUp() {
        // Set before any activity starts, so every timer the screens create runs on this
        // scheduler.
        scheduler = AppDriver.useTestScheduler()
    }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    private fun tapFirstContact(): MainActivity {
        addContacts("Olivia Brown" to "+1 (555) 010-2000")
        // Only contact reading and phone state are granted, so the tap finds the call permission
        // missing and has to request it.
        grant(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs the contact read held on the test scheduler, so the row exists before it is
        // clicked.
        scheduler.triggerActions()
        rowViews(main).first().performClick()
        return main
    }

    private fun openCalling(name: String? = "Olivia Brown", number: String = "+1 (555) 010-2000"): ActivityController<CallingActivity> {
        val intent = CallingActivity.newIntent(app, DeviceContact(name, number))
        return Robolectric.buildActivity(CallingActivity::class.java, intent).setup().also { idle() }
    }

    private fun nextCall(activity: CallingActivity): String? =
        generateSequence { shadowOf(activity).nextStartedActivity }
            .firstOrNull { it.action == Intent.ACTION_CALL }?.dataString

    private fun text(activity: CallingActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun tapAsksForMissingPhonePermissionThenOpensCallingScreen() {
        val main = tapFirstContact()
        assertEquals(listOf(Manifest.permission.CALL_PHONE), shadowOf(main).lastRequestedPermission.requestedPermissions.toList())

        answerPermissionRequest(main, allow = true)
        val started = shadowOf(main).nextStartedActivity
        assertEquals(CallingActivity::class.java.name, started.component!!.className)
        assertEquals(DeviceContact("Olivia Brown", "+1 (555) 010-2000"), started.getSerializableExtra("DEVICE_CONTACT"))
    }

    @Test
    fun deniedForGoodTellsHowToGrant() {
        val main = tapFirstContact()
        answerPermissionRequest(main, allow = false)
        assertEquals("Please grant permission to make call from settings.", ShadowToast.getTextOfLatestToast())
        assertTrue(generateSequence { shadowOf(main).nextStartedActivity }.none { it.component?.className == CallingActivity::class.java.name })
    }

    @Test
    fun callsAtOnceThenCountsDownAfterEachEndedCallAndCallsAgain() {
        val activity = openCalling().get()
        // The number is dialled as a tel URI of its digits only: "+1 (555) 010-2000" becomes
        // "tel:15550102000".
        assertEquals("tel:15550102000", nextCall(activity))

        telephony.setCallState(TelephonyManager.CALL_STATE_OFFHOOK)
        // Off-hook followed by idle marks a finished call, which starts a five-second countdown
        // instead of dialling again at once.
        telephony.setCallState(TelephonyManager.CALL_STATE_IDLE)
        scheduler.triggerActions()
        idle()
        assertEquals("5", text(activity, R.id.textViewCountDownTime))
        assertNull(nextCall(activity))

        // The countdown shows 5 at time zero, so 4 seconds later it shows 5 - 4 = 1; the next
        // second reaches 0 and the call is placed again.
        scheduler.advanceTimeBy(4, TimeUnit.SECONDS)
        idle()
        assertEquals("1", text(activity, R.id.textViewCountDownTime))
        assertNull(nextCall(activity))

        scheduler.advanceTimeBy(1, TimeUnit.SECONDS)
        idle()
        assertEquals("tel:15550102000", nextCall(activity))
    }

    @Test
    fun showsNameCutAtTwentyCharactersAndNumberDigitsOnly() {
        // A 27-character name is cut to its first 20 characters plus "..."; a short name stays
        // whole and a null name shows as empty text.
        val activity = openCalling("Alexandria Montgomery-Smith", "+44 (20) 7946-0958").get()
        assertEquals("Alexandria Montgomer...", text(activity, R.id.textViewContactName))
        assertEquals("442079460958", text(activity, R.id.textViewContactNumber))

        val short = openCalling("Ava Jones", "555").get()
        assertEquals("Ava Jones", text(short, R.id.textViewContactName))
        val nameless = openCalling(null, "555").get()
        assertEquals("", text(nameless, R.id.textViewContactName))
    }

    @Test
    fun speakerFollowsTheSetting() {
        openCalling()
        telephony.setCallState(TelephonyManager.CALL_STATE_OFFHOOK)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertFalse(audio.isSpeakerphoneOn)

        preferences.isAutoSpeaker = true
        telephony.setCallState(TelephonyManager.CALL_STATE_OFFHOOK)
        // The speaker turns on exactly one second after off-hook: it is still off at 999 ms and on
        // at 1000 ms, with the audio mode set to in-call.
        ShadowLooper.idleMainLooper(999, TimeUnit.MILLISECONDS)
        assertFalse(audio.isSpeakerphoneOn)
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS)
        assertTrue(audio.isSpeakerphoneOn)
        assertEquals(AudioManager.MODE_IN_CALL, audio.mode)

        // Going idle turns the speaker off and restores normal mode at once, with no looper
        // idling.
        telephony.setCallState(TelephonyManager.CALL_STATE_IDLE)
        assertFalse(audio.isSpeakerphoneOn)
        assertEquals(AudioManager.MODE_NORMAL, audio.mode)
    }

    @Test
    fun autoDisconnectClosesTheScreenAfterTheSetMinutes() {
        preferences.isAutoDisconnect = true
        preferences.disconnectAfterTime = 2
        val activity = openCalling().get()
        // A setting of 2 minutes is 120 seconds, so the screen stays open at 119 and finishes at
        // 120.
        scheduler.advanceTimeBy(119, TimeUnit.SECONDS)
        idle()
        assertFalse(activity.isFinishing)
        scheduler.advanceTimeBy(1, TimeUnit.SECONDS)
        idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun stopClosesTheScreenAndNoCallFollows() {
        val controller = openCalling()
        val activity = controller.get()
        // Consumes the first call, so the last assertion sees only calls started later.
        nextCall(activity)
        telephony.setCallState(TelephonyManager.CALL_STATE_IDLE)
        scheduler.triggerActions()

        activity.findViewById<android.view.View>(R.id.buttonStop).performClick()
        assertTrue(activity.isFinishing)
        // The activity is destroyed before time and call state move on, which shows that nothing
        // subscribed earlier still places a call.
        controller.pause().stop().destroy()
        scheduler.advanceTimeBy(1, TimeUnit.MINUTES)
        telephony.setCallState(TelephonyManager.CALL_STATE_IDLE)
        ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES)
        assertNull(nextCall(activity))
    }
}
