/*
 * Application subclass that builds the app-wide Dagger component when the process starts, injects
 * itself from it, then starts the Google Mobile Ads SDK.
 */
package com.lorsadex.autoredialer

import android.app.Application
import com.google.android.gms.ads.MobileAds
import com.lorsadex.autoredialer.di.components.ApplicationComponent
import com.lorsadex.autoredialer.di.components.DaggerApplicationComponent
import com.lorsadex.autoredialer.di.modules.ApplicationModule

class BaseApplication : Application() {

    /**
     * Only this class can assign it, and only in onCreate; reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var applicationComponent: ApplicationComponent
        private set

    override fun onCreate() {
        super.onCreate()
        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(ApplicationModule(this))
                .build()
        applicationComponent.inject(this)
        // The empty completion listener ignores the reported initialization status.
        MobileAds.initialize(this) { }
    }
}
