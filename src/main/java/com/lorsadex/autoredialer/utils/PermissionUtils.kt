/*
 * Checks a list of runtime permissions against the context's grants. canPerformAction is true only
 * when every one is granted, netPermissions returns those still missing, and shouldShowRational
 * asks the fragment whether any needs a rationale. An empty list counts as all granted.
 */
package com.lorsadex.autoredialer.utils

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

object PermissionUtils {

    fun canPerformAction(context: Context, permissions: List<String>): Boolean =
        permissions.all { isGranted(context, it) }

    fun shouldShowRational(fragment: Fragment, permissions: List<String>): Boolean =
        permissions.any { fragment.shouldShowRequestPermissionRationale(it) }

    /**
     * The permissions not yet granted, to be requested.
     */
    fun netPermissions(context: Context, permissions: List<String>): Array<String> =
        permissions.filterNot { isGranted(context, it) }.toTypedArray()

    private fun isGranted(context: Context, permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
