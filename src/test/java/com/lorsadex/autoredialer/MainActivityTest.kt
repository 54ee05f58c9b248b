/*
 * Starts MainActivity through its whole lifecycle and checks what it shows at once: the toolbar
 * title, its three menu entries in order, and the contact list fragment in the main container.
 */
package com.lorsadex.autoredialer

import androidx.appcompat.widget.Toolbar
import com.lorsadex.autoredialer.ui.contacts.ContactListFragment
import com.lorsadex.autoredialer.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun startOpensToolbarMenuAndContactList() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbarMain)
        assertEquals("Auto Redialer", toolbar.title)
        // Titles are compared in menu order, so reordering the menu resource breaks this check.
        assertEquals(listOf("Share", "About us", "Settings"), (0 until toolbar.menu.size()).map { toolbar.menu.getItem(it).title })
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.containerMain) is ContactListFragment)
    }
}
