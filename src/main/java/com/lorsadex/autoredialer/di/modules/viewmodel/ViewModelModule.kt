/*
 * Registers each screen's view model in a Dagger map multibinding, keyed by its class through
 * ViewModelKey, and builds one ViewModelFactory from that map. Each @IntoMap provider adds one
 * entry whose Provider constructs a new view model on demand with its dependencies, such as the
 * contact reader or the telephony, audio and preference objects. Making a new view model available
 * through the factory means adding one such provider here.
 */
package com.lorsadex.autoredialer.di.modules.viewmodel

import android.media.AudioManager
import android.telephony.TelephonyManager
import androidx.lifecycle.ViewModel
import com.lorsadex.autoredialer.data.local.PreferenceManager
import com.lorsadex.autoredialer.ui.aboutus.AboutUsViewModel
import com.lorsadex.autoredialer.ui.base.ViewModelFactory
import com.lorsadex.autoredialer.ui.base.isolated.IsolatedViewModel
import com.lorsadex.autoredialer.ui.calling.CallingViewModel
import com.lorsadex.autoredialer.ui.contacts.ContactViewModel
import com.lorsadex.autoredialer.ui.main.MainViewModel
import com.lorsadex.autoredialer.ui.sample.SampleViewModel
import com.lorsadex.autoredialer.utils.readcontacts.DeviceContactReader
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider
import javax.inject.Singleton

@Module
class ViewModelModule {

    @Singleton
    @Provides
    fun provideViewModelFactory(creators: MutableMap<Class<out ViewModel>, Provider<ViewModel>>): ViewModelFactory = ViewModelFactory(creators)

    /**
     * Every view model here receives the unscoped CompositeDisposable from ApplicationModule, so
     * each instance gets its own.
     */
    @Provides
    @IntoMap
    @ViewModelKey(SampleViewModel::class)
    fun provideSampleViewModel(
        compositeDisposable: CompositeDisposable
    ): ViewModel = SampleViewModel(
        compositeDisposable
    )

    @Provides
    @IntoMap
    @ViewModelKey(MainViewModel::class)
    fun provideMainViewModel(
        compositeDisposable: CompositeDisposable
    ): ViewModel = MainViewModel(
        compositeDisposable
    )

    @Provides
    @IntoMap
    @ViewModelKey(AboutUsViewModel::class)
    fun provideAboutUsViewModel(
        compositeDisposable: CompositeDisposable
    ): ViewModel = AboutUsViewModel(
        compositeDisposable
    )

    @Provides
    @IntoMap
    @ViewModelKey(IsolatedViewModel::class)
    fun provideIsolatedViewModel(
        compositeDisposable: CompositeDisposable
    ): ViewModel = IsolatedViewModel(
        compositeDisposable
    )

    @Provides
    @IntoMap
    @ViewModelKey(ContactViewModel::class)
    fun provideContactViewModel(
        compositeDisposable: CompositeDisposable,
        deviceContactReader: DeviceContactReader
    ): ViewModel = ContactViewModel(
        compositeDisposable,
        deviceContactReader
    )

    /**
     * Needs the telephony and audio system services plus the singleton PreferenceManager, all
     * resolved from ApplicationModule.
     */
    @Provides
    @IntoMap
    @ViewModelKey(CallingViewModel::class)
    fun provideCallingViewModel(
        compositeDisposable: CompositeDisposable,
        telephonyManager: TelephonyManager,
        audioManager: AudioManager,
        preferenceManager: PreferenceManager
    ): ViewModel = CallingViewModel(
        compositeDisposable,
        telephonyManager,
        audioManager,
        preferenceManager
    )
}
