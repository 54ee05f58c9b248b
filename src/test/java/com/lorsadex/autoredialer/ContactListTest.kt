/*
 * Checks the contact list inside MainActivity: the loading row, sorted rows with letter badges,
 * the empty and denied messages, the toast on a failed read, and search by name or number. Contact
 * reads are held on a TestScheduler, so load runs them and then idles the main looper to deliver
 * the result.
 */
package com.lorsadex.autoredialer

import android.Manifest
import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import com.amulyakhare.textdrawable.TextDrawable
import com.lorsadex.autoredialer.AppDriver.addContacts
import com.lorsadex.autoredialer.AppDriver.answerPermissionRequest
import com.lorsadex.autoredialer.AppDriver.grant
import com.lorsadex.autoredialer.AppDriver.idle
import com.lorsadex.autoredialer.AppDriver.rowViews
import com.lorsadex.autoredialer.AppDriver.rows
import com.lorsadex.autoredialer.ui.main.MainActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ContactListTest {

    private lateinit var scheduler: TestScheduler

    @Before
    fun setUp() {
        scheduler = AppDriver.useTestScheduler()
    }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    private fun startMain() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun load() {
        scheduler.triggerActions()
        idle()
    }

    @Test
    fun allowedShowsLoadingThenContactsByNameWithLetterBadges() {
        addContacts("Olivia Brown" to "+1 (555) 010-2000", "Ava Jones" to "555-0134")
        val activity = startMain()
        answerPermissionRequest(activity, allow = true)
        // Right after allowing, the read still waits on the test scheduler, so only the loading
        // row shows.
        assertEquals(listOf("Loading Contacts..."), rows(activity))

        load()
        // Rows are in name order even though they were added in reverse, because the reader's
        // query sorts by display name.
        assertEquals(listOf("Ava Jones 555-0134", "Olivia Brown +1 (555) 010-2000"), rows(activity))
        val badges = rowViews(activity).map { (it.findViewById<ImageView>(R.id.imageViewContact).drawable as TextDrawable).text }
        // Each badge is the first letter of its contact's name.
        assertEquals(listOf("A", "O"), badges)
    }

    @Test
    fun noContactsShowsMessage() {
        // Called with no contacts only to register the provider, so the query returns an empty
        // cursor rather than none.
        addContacts()
        grant(Manifest.permission.READ_CONTACTS)
        val activity = startMain()
        load()
        assertEquals(listOf("No Contacts Found"), rows(activity))
    }

    @Test
    fun deniedShowsHowToGrant() {
        addContacts("Ava Jones" to "555-0134")
        val activity = startMain()
        answerPermissionRequest(activity, allow = false)
        load()
        assertEquals(listOf("Please grant permission to Read Contacts from settings."), rows(activity))
    }

    @Test
    fun failedReadTellsTheUser() {
        // No contacts provider is registered, so the query gives no cursor.
        grant(Manifest.permission.READ_CONTACTS)
        startMain()
        load()
        assertEquals("Error reading contacts", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun searchFiltersByNameOrNumberIgnoringCase() {
        addContacts("Ava Jones" to "555-0134", "Liam Smith" to "0151 496", "Noah Ava" to "777", null to "0161 496")
        grant(Manifest.permission.READ_CONTACTS)
        val activity = startMain()
        load()
        val search = activity.findViewById<EditText>(R.id.editTextSearchContact)

        // Matching ignores case and looks at the whole name, so "aVA" finds both a first and a
        // last name.
        search.setText("aVA")
        assertEquals(listOf("Ava Jones 555-0134", "Noah Ava 777"), rows(activity))
        search.setText("496")
        // A number match also finds the nameless contact, which is listed first; its empty name
        // leaves a leading space in the joined row text.
        assertEquals(listOf(" 0161 496", "Liam Smith 0151 496"), rows(activity))
        search.setText("zzz")
        assertEquals(listOf("No Contacts Found"), rows(activity))
        // A blank query counts as no filter and shows all four contacts.
        search.setText("  ")
        assertEquals(4, rows(activity).size)

        val keyboard = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        keyboard.showSoftInput(search, 0)
        // Tapping the search icon hides the keyboard opened just before.
        activity.findViewById<ImageView>(R.id.imageViewSearchContact).performClick()
        assertFalse(shadowOf(keyboard).isSoftInputVisible)
    }
}
