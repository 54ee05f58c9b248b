/*
 * A single Robolectric test that starts MainActivity through its full lifecycle with an in-memory
 * contacts provider and plays the user's answer to the permission prompt. It polls until the
 * contact list leaves its loading state, then writes the toolbar and rows to standard output and
 * renders the window to a PNG. The rows helper reads whichever name, number or message text views
 * each visible row contains.
 */
package com.lorsadex.autoredialer

import android.content.ContentValues
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.lorsadex.autoredialer.ui.main.MainActivity
import devicecontacts.DeviceContactsProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as Android would, with the phone's contacts from the file named by -Dcontacts
 * (one "name,number" a line), answers the contacts permission with Allow, then prints what the
 * screen shows and saves a screenshot to target/screenshot.png. It asserts nothing.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        // Registered before the activity starts, so that its contacts query finds this provider
        // under the contacts authority.
        Robolectric.setupContentProvider(DeviceContactsProvider::class.java, ContactsContract.AUTHORITY)
        val contactsFile = File(System.getProperty("contacts", "src/start/sample-contacts.csv"))
        contactsFile.readLines().filter { it.isNotBlank() }.forEach { line ->
            val (name, number) = line.split(",", limit = 2)
            RuntimeEnvironment.getApplication().contentResolver.insert(Phone.CONTENT_URI, ContentValues().apply {
                put(Phone.DISPLAY_NAME, name.trim())
                put(Phone.NUMBER, number.trim())
            })
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        // The user taps Allow on the contacts permission request.
        shadowOf(activity).lastRequestedPermission?.let { request ->
            shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
            // The grant comes first and the result after, so permission checks the app makes
            // inside the callback already see the grant.
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        }

        // The contacts are read on a background thread; wait until the list shows them.
        val list = activity.findViewById<RecyclerView>(R.id.recyclerViewContactList)
        // At most 100 rounds of 50 ms, about five seconds; each round idles the main looper so a
        // result posted by the background read gets delivered. If loading never ends, the loop
        // just runs out and the output shows the loading row.
        for (attempt in 1..100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (rows(list).none { it.contains("Loading Contacts...") }) break
            Thread.sleep(50)
        }

        val toolbar = activity.findViewById<Toolbar>(R.id.toolbarMain)
        println("Title: ${toolbar.title}")
        println("Menu: " + (0 until toolbar.menu.size()).joinToString(" | ") { toolbar.menu.getItem(it).title })
        rows(list).forEach { println("Row: $it") }

        val screen = activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        val screenshot = File("target/screenshot.png")
        screenshot.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${screenshot.absolutePath}")
    }

    private fun rows(list: RecyclerView): List<String> = (0 until list.childCount).map { index ->
        val row = list.getChildAt(index)
        listOf(R.id.textViewContactName, R.id.textViewContactNumber, R.id.textViewDataNotFound)
            .mapNotNull { row.findViewById<View>(it) as TextView? }
            .joinToString("  ") { it.text }
    }
}
