// Stand-in for the ads SDK's MobileAds, which no registry here serves: there is no ad service,
// so initialisation only reports that it is complete.
package com.google.android.gms.ads

import android.content.Context

object MobileAds {

    fun interface OnInitializationCompleteListener {
        fun onInitializationComplete()
    }

    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        // Called at once, unlike the SDK's later callback.
        listener.onInitializationComplete()
    }
}
