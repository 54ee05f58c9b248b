/*
 * Dagger module of app-wide objects built from the Application it is given: the private preference
 * store and its wrapper, a contact reader over the content resolver, and the system audio and
 * telephony services. Providers marked @Singleton are built once per component scope. The others
 * run again on every injection, so each request gets a fresh object.
 */
package com.lorsadex.autoredialer.di.modules

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.media.AudioManager
import android.telephony.TelephonyManager
import com.lorsadex.autoredialer.data.local.PreferenceManager
import com.lorsadex.autoredialer.utils.readcontacts.DeviceContactReader
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Singleton

@Module
class ApplicationModule (private val application: Application) {

    @Provides
    fun providesApplication(): Application = application

    /**
     * Unscoped, so every view model that asks gets its own container, and clearing one does not
     * dispose another's subscriptions.
     */
    @Provides
    fun provideCompositeDisposable(): CompositeDisposable = CompositeDisposable()

    @Provides
    @Singleton
    fun providePreferences(application: Application): SharedPreferences = application.getSharedPreferences("auto_redialer_pref", Context.MODE_PRIVATE)

    @Provides
    @Singleton
    fun providePreferenceManager(preferences: SharedPreferences) = PreferenceManager(preferences)

    @Provides
    @Singleton
    fun provideDeviceContactReader(application: Application): DeviceContactReader = DeviceContactReader(application.contentResolver)

    @Provides
    fun providesAudioManager(application: Application): AudioManager =
        application.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    @Provides
    fun providesTelephonyManager(application: Application): TelephonyManager =
        application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

    @Provides
    fun provideAPIKey(): String = "DEMO_API_KEY"

}
