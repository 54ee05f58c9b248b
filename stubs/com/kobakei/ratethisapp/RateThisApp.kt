// Replacement for the RateThisApp library, which no registry here serves: records launches and
// shows a rating dialog whose answers go to the callback.
package com.kobakei.ratethisapp

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri

object RateThisApp {

    private const val PREFERENCES = "rate_this_app"
    private const val LAUNCH_TIMES = "launch_times"

    private var callback: Callback? = null

    interface Callback {
        fun onYesClicked()
        fun onNoClicked()
        fun onCancelClicked()
    }

    fun onStart(context: Context) {
        val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        // Only the launch count is kept here, while the library's onStart also stores the first
        // install date.
        preferences.edit().putInt(LAUNCH_TIMES, preferences.getInt(LAUNCH_TIMES, 0) + 1).apply()
    }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    fun showRateDialog(context: Context) {
        AlertDialog.Builder(context)
            .setTitle("Rate this app")
            .setMessage("If you enjoy this app, would you take a moment to rate it?")
            .setPositiveButton("Rate now") { _, _ ->
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}")))
                callback?.onYesClicked()
            }
            .setNegativeButton("No, thanks") { _, _ -> callback?.onNoClicked() }
            .setNeutralButton("Later") { _, _ -> callback?.onCancelClicked() }
            .setOnCancelListener { callback?.onCancelClicked() }
            .show()
    }
}
