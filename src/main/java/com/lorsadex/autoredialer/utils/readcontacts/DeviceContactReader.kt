/*
 * Reads the name and number of every phone entry from the contacts provider, sorted by display
 * name in the query itself. The work is wrapped in a Single, so it runs only when subscribed and
 * on the caller's scheduler.
 */
package com.lorsadex.autoredialer.utils.readcontacts

import android.content.ContentResolver
import android.provider.ContactsContract.CommonDataKinds.Phone
import com.lorsadex.autoredialer.data.model.DeviceContact
import io.reactivex.Single

class DeviceContactReader(private val contentResolver: ContentResolver) {

    /**
     * Each phone number with its contact's name, sorted by name. Fails when the contacts
     * provider gives no cursor.
     */
    fun readContactList(): Single<List<DeviceContact>> = Single.fromCallable {
        contentResolver.query(
            Phone.CONTENT_URI,
            arrayOf(Phone.DISPLAY_NAME, Phone.NUMBER),
            null,
            null,
            "${Phone.DISPLAY_NAME} ASC"
        )?.use { cursor ->
            val contacts = mutableListOf<DeviceContact>()
            while (cursor.moveToNext()) {
                // Indexes 0 and 1 follow the projection order: name, then number.
                contacts.add(DeviceContact(cursor.getString(0), cursor.getString(1)))
            }
            contacts
        } ?: throw IllegalStateException("No contacts provider")
    }
}
