/*
 * Root singleton Dagger component built from ApplicationModule and ViewModelModule, which
 * BaseApplication creates once in onCreate. Its three getter methods are all that the activity and
 * fragment components depending on it can see. Singleton bindings are shared for the life of the
 * one instance.
 */
package com.lorsadex.autoredialer.di.components

import com.lorsadex.autoredialer.BaseApplication
import com.lorsadex.autoredialer.data.local.PreferenceManager
import com.lorsadex.autoredialer.di.modules.ApplicationModule
import com.lorsadex.autoredialer.di.modules.viewmodel.ViewModelModule
import com.lorsadex.autoredialer.ui.base.ViewModelFactory
import com.lorsadex.autoredialer.ui.settings.SettingsDialog
import dagger.Component
import javax.inject.Singleton

@Component(modules = [ApplicationModule::class, ViewModelModule::class])
@Singleton
interface ApplicationComponent {
    fun inject(application: BaseApplication)
    /**
     * SettingsDialog is injected from this root component, not from the activity or fragment
     * component.
     */
    fun inject(settingsDialog: SettingsDialog)
    fun getViewModelFactory(): ViewModelFactory
    fun getPreferenceManager(): PreferenceManager
    fun getAPIKey(): String
}
