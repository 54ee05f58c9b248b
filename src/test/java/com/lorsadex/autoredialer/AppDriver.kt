/*
 * Holds the test steps shared by the Robolectric tests. It reaches the application and its
 * preference manager through the app component and sends RxJava's io and computation work to one
 * TestScheduler. It also seeds an in-memory contacts provider, grants permissions, answers the
 * last permission request and drains the main looper. rowViews and rows idle the looper before
 * reading, so posted UI work has run.
 */
package com.lorsadex.autoredialer

import android.app.Activity
import android.content.ContentValues
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorsadex.autoredialer.data.local.PreferenceManager
import devicecontacts.DeviceContactsProvider
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Drives the app from tests as the host and the user would. */
object AppDriver {

    val app get() = RuntimeEnvironment.getApplication() as BaseApplication

    val preferences: PreferenceManager get() = app.applicationComponent.getPreferenceManager()

    /** Background work and timers wait for the returned scheduler. */
    fun useTestScheduler(): TestScheduler = TestScheduler().also { scheduler ->
        RxJavaPlugins.setIoSchedulerHandler { scheduler }
        // With both set, background work and timers advance only when a test calls triggerActions
        // or advanceTimeBy; RxJavaPlugins.reset undoes this.
        RxJavaPlugins.setComputationSchedulerHandler { scheduler }
    }

    fun addContacts(vararg contacts: Pair<String?, String>) {
        // Registering the provider with no contacts gives the app an empty table rather than no
        // provider at all, which is the difference ContactListTest checks between no contacts and
        // a failed read.
        Robolectric.setupContentProvider(DeviceContactsProvider::class.java, ContactsContract.AUTHORITY)
        contacts.forEach { (name, number) ->
            app.contentResolver.insert(Phone.CONTENT_URI, ContentValues().apply {
                put(Phone.DISPLAY_NAME, name)
                put(Phone.NUMBER, number)
            })
        }
    }

    fun grant(vararg permissions: String) = shadowOf(app).grantPermissions(*permissions)

    fun answerPermissionRequest(activity: Activity, allow: Boolean) {
        val request = shadowOf(activity).lastRequestedPermission
        // On allow, the permissions are granted before the callback so checks the app makes inside
        // it pass; a denial leaves the grants as they were.
        if (allow) grant(*request.requestedPermissions)
        val result = if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { result })
        idle()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun rowViews(activity: Activity): List<View> {
        idle()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerViewContactList)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** Each shown row as "name number", or the message row's text. */
    fun rows(activity: Activity): List<String> = rowViews(activity).map { row ->
        listOf(R.id.textViewContactName, R.id.textViewContactNumber, R.id.textViewDataNotFound)
            .mapNotNull { row.findViewById<TextView>(it)?.text }
            .joinToString(" ")
    }
}
