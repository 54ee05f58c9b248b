// Stand-in for the phone's contacts database: answers queries on the phone numbers
// (ContactsContract.CommonDataKinds.Phone) from an SQLite table of names and numbers.
// The start and the tests register it for the com.android.contacts authority and fill it with insert.
package devicecontacts

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.ContactsContract.CommonDataKinds.Phone

class DeviceContactsProvider : ContentProvider() {

    private companion object {
        const val TABLE = "phone"
    }

    private lateinit var database: SQLiteDatabase

    override fun onCreate(): Boolean {
        database = SQLiteDatabase.create(null)
        database.execSQL("CREATE TABLE $TABLE (_id INTEGER PRIMARY KEY, ${Phone.DISPLAY_NAME} TEXT, ${Phone.NUMBER} TEXT)")
        return true
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor =
        database.query(TABLE, projection, selection, selectionArgs, null, null, sortOrder)

    override fun insert(uri: Uri, values: ContentValues?): Uri =
        ContentUris.withAppendedId(uri, database.insert(TABLE, null, values))

    override fun getType(uri: Uri): String? = null

    /**
     * Updates and deletes change nothing, unlike the phone's contacts provider.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int = 0

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int = 0
}
