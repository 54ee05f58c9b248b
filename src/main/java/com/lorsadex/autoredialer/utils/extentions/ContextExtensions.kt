package com.lorsadex.autoredialer.utils.extentions

import android.content.Context
import android.content.Intent
import com.lorsadex.autoredialer.R

/**
 * Opens a share chooser with the app's name and its store link.
 */
fun Context.shareApplication() {
    val appName = getString(R.string.app_name)
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_SUBJECT, appName)
        // The store link is built from packageName, so each application id shares its own page.
        putExtra(Intent.EXTRA_TEXT, "$appName\nhttps://play.google.com/store/apps/details?id=$packageName")
    }
    // The chooser always shows, with the app name as its title.
    startActivity(Intent.createChooser(intent, appName))
}
