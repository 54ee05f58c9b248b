/*
 * Builds the application-wide object graph and hands out its objects. The Builder requires an
 * ApplicationModule and creates a default ViewModelModule when none is given. The constructor then
 * runs initialize, which links the providers in dependency order. Four providers are wrapped in
 * DoubleCheck, so they create their object on the first get() and reuse it afterwards: the contact
 * reader, the shared preferences, the preference manager and the view-model factory. The others
 * call their module method on every get(). The six view-model providers are gathered into a map
 * keyed by view-model class. That map feeds the ViewModelFactory, which the public getters and
 * activity components read.
 */
package com.lorsadex.autoredialer.di.components;

import android.app.Application;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.telephony.TelephonyManager;

import androidx.lifecycle.ViewModel;

import com.lorsadex.autoredialer.BaseApplication;
import com.lorsadex.autoredialer.data.local.PreferenceManager;
import com.lorsadex.autoredialer.di.modules.ApplicationModule;
import com.lorsadex.autoredialer.di.modules.ApplicationModule_ProvideAPIKeyFactory;
import com.lorsadex.autoredialer.di.modules.ApplicationModule_ProvideCompositeDisposableFactory;
import com.lorsadex.autoredialer.di.modules.ApplicationModule_ProvideDeviceContactReaderFactory;
import com.lorsadex.autoredialer.di.modules.ApplicationModule_ProvidePreferenceManagerFactory;
import com.lorsadex.autoredialer.di.modules.ApplicationModule_ProvidePreferencesFactory;
import com.lorsadex.autoredialer.di.modules.ApplicationModule_ProvidesApplicationFactory;
import com.lorsadex.autoredialer.di.modules.ApplicationModule_ProvidesAudioManagerFactory;
import com.lorsadex.autoredialer.di.modules.ApplicationModule_ProvidesTelephonyManagerFactory;
import com.lorsadex.autoredialer.di.modules.viewmodel.ViewModelModule;
import com.lorsadex.autoredialer.di.modules.viewmodel.ViewModelModule_ProvideAboutUsViewModelFactory;
import com.lorsadex.autoredialer.di.modules.viewmodel.ViewModelModule_ProvideCallingViewModelFactory;
import com.lorsadex.autoredialer.di.modules.viewmodel.ViewModelModule_ProvideContactViewModelFactory;
import com.lorsadex.autoredialer.di.modules.viewmodel.ViewModelModule_ProvideIsolatedViewModelFactory;
import com.lorsadex.autoredialer.di.modules.viewmodel.ViewModelModule_ProvideMainViewModelFactory;
import com.lorsadex.autoredialer.di.modules.viewmodel.ViewModelModule_ProvideSampleViewModelFactory;
import com.lorsadex.autoredialer.di.modules.viewmodel.ViewModelModule_ProvideViewModelFactoryFactory;
import com.lorsadex.autoredialer.ui.aboutus.AboutUsViewModel;
import com.lorsadex.autoredialer.ui.base.ViewModelFactory;
import com.lorsadex.autoredialer.ui.base.isolated.IsolatedViewModel;
import com.lorsadex.autoredialer.ui.calling.CallingViewModel;
import com.lorsadex.autoredialer.ui.contacts.ContactViewModel;
import com.lorsadex.autoredialer.ui.main.MainViewModel;
import com.lorsadex.autoredialer.ui.sample.SampleViewModel;
import com.lorsadex.autoredialer.ui.settings.SettingsDialog;
import com.lorsadex.autoredialer.ui.settings.SettingsDialog_MembersInjector;
import com.lorsadex.autoredialer.utils.readcontacts.DeviceContactReader;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {

    /**
     * Not cached: every consumer's get() calls the module method again.
     */
    private Provider<Application> providesApplicationProvider;

    /**
     * Also not wrapped in DoubleCheck, so each view model built through the map causes a separate
     * call to the module's provide method.
     */
    private Provider<CompositeDisposable> provideCompositeDisposableProvider;

    /**
     * Kept only for getAPIKey, which calls the module directly instead of going through a
     * provider.
     */
    private final ApplicationModule applicationModule;

    private Provider<ViewModel> provideSampleViewModelProvider;

    private Provider<ViewModel> provideMainViewModelProvider;

    private Provider<ViewModel> provideAboutUsViewModelProvider;

    private Provider<ViewModel> provideIsolatedViewModelProvider;

    private Provider<DeviceContactReader> provideDeviceContactReaderProvider;

    private Provider<ViewModel> provideContactViewModelProvider;

    private Provider<TelephonyManager> providesTelephonyManagerProvider;

    private Provider<AudioManager> providesAudioManagerProvider;

    private Provider<SharedPreferences> providePreferencesProvider;

    private Provider<PreferenceManager> providePreferenceManagerProvider;

    private Provider<ViewModel> provideCallingViewModelProvider;

    /**
     * A map of providers rather than of view models, so a view model is only built when the
     * factory calls get() on its entry.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
            mapOfClassOfAndProviderOfViewModelProvider;

    private Provider<ViewModelFactory> provideViewModelFactoryProvider;

    /**
     * initialize must finish inside the constructor; every getter assumes the provider fields are
     * already assigned.
     */
    private DaggerApplicationComponent(ApplicationModule applicationModuleParam, ViewModelModule viewModelModuleParam) {

        this.applicationModule = applicationModuleParam;

        initialize(applicationModuleParam, viewModelModuleParam);

    }

    public static Builder builder() {

        return new Builder();

    }

    /**
     * Statement order matters. Each factory captures provider fields that were assigned earlier,
     * and a field read before assignment would be passed in as null. For example,
     * providesApplicationProvider is set before the contact reader, telephony, audio and
     * preferences providers that depend on it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(ApplicationModule applicationModuleParam, ViewModelModule viewModelModuleParam) {

        this.provideCompositeDisposableProvider =
                ApplicationModule_ProvideCompositeDisposableFactory.create(applicationModuleParam);

        this.provideSampleViewModelProvider =
                ViewModelModule_ProvideSampleViewModelFactory.create(viewModelModuleParam, provideCompositeDisposableProvider);

        this.provideMainViewModelProvider =
                ViewModelModule_ProvideMainViewModelFactory.create(viewModelModuleParam, provideCompositeDisposableProvider);

        this.provideAboutUsViewModelProvider =
                ViewModelModule_ProvideAboutUsViewModelFactory.create(viewModelModuleParam, provideCompositeDisposableProvider);

        this.provideIsolatedViewModelProvider =
                ViewModelModule_ProvideIsolatedViewModelFactory.create(viewModelModuleParam, provideCompositeDisposableProvider);

        this.providesApplicationProvider =
                ApplicationModule_ProvidesApplicationFactory.create(applicationModuleParam);

        // The first get() creates the contact reader; every later ContactViewModel receives that
        // same reader.
        this.provideDeviceContactReaderProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvideDeviceContactReaderFactory.create(
                                applicationModuleParam, providesApplicationProvider));

        this.provideContactViewModelProvider =
                ViewModelModule_ProvideContactViewModelFactory.create(
                        viewModelModuleParam, provideCompositeDisposableProvider,
                        provideDeviceContactReaderProvider);

        this.providesTelephonyManagerProvider =
                ApplicationModule_ProvidesTelephonyManagerFactory.create(applicationModuleParam, providesApplicationProvider);

        this.providesAudioManagerProvider =
                ApplicationModule_ProvidesAudioManagerFactory.create(applicationModuleParam, providesApplicationProvider);

        // Preferences are cached, and the preference manager below is built once over them.
        this.providePreferencesProvider =
                DoubleCheck.provider(ApplicationModule_ProvidePreferencesFactory.create(applicationModuleParam, providesApplicationProvider));

        // Cached, so getPreferenceManager, SettingsDialog injection and each CallingViewModel all
        // receive one shared PreferenceManager.
        this.providePreferenceManagerProvider =
                DoubleCheck.provider(ApplicationModule_ProvidePreferenceManagerFactory.create(applicationModuleParam, providePreferencesProvider));

        // Telephony and audio managers are fetched fresh on each build, while the preference
        // manager is the shared cached one.
        this.provideCallingViewModelProvider =
                ViewModelModule_ProvideCallingViewModelFactory.create(viewModelModuleParam,
                        provideCompositeDisposableProvider,
                        providesTelephonyManagerProvider,
                        providesAudioManagerProvider,
                        providePreferenceManagerProvider);

        // The size 6 matches the six entries below. A view-model class the factory is asked for
        // must appear here as a key.
        this.mapOfClassOfAndProviderOfViewModelProvider =
                MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(6)
                        .put(SampleViewModel.class, provideSampleViewModelProvider)
                        .put(MainViewModel.class, provideMainViewModelProvider)
                        .put(AboutUsViewModel.class, provideAboutUsViewModelProvider)
                        .put(IsolatedViewModel.class, provideIsolatedViewModelProvider)
                        .put(ContactViewModel.class, provideContactViewModelProvider)
                        .put(CallingViewModel.class, provideCallingViewModelProvider)
                        .build();

        // Cached, so every activity injected through getViewModelFactory shares one
        // ViewModelFactory and therefore one provider map.
        this.provideViewModelFactoryProvider =
                DoubleCheck.provider(
                        ViewModelModule_ProvideViewModelFactoryFactory.create(
                                viewModelModuleParam, mapOfClassOfAndProviderOfViewModelProvider));

    }

    @Override
    public void inject(BaseApplication baseApplication) {

    }

    @Override
    public String getAPIKey() {

        // Uses no provider or cache; each call goes straight to the module.
        return ApplicationModule_ProvideAPIKeyFactory.proxyProvideAPIKey(applicationModule);

    }

    @Override
    public ViewModelFactory getViewModelFactory() {

        // Returns the same instance on every call because of the DoubleCheck wrapper.
        return provideViewModelFactoryProvider.get();

    }

    @Override
    public PreferenceManager getPreferenceManager() {

        return providePreferenceManagerProvider.get();

    }

    @Override
    public void inject(SettingsDialog dialog) {

        injectSettingsDialog(dialog);

    }

    private SettingsDialog injectSettingsDialog(SettingsDialog instance) {

        // The dialog gets the same cached PreferenceManager that getPreferenceManager returns.
        SettingsDialog_MembersInjector.injectPreferenceManager(instance, providePreferenceManagerProvider.get());

        return instance;

    }

    /**
     * applicationModule is required; viewModelModule may be omitted.
     */
    public static final class Builder {

        private ApplicationModule applicationModule;

        private ViewModelModule viewModelModule;

        private Builder() {
        }

        public Builder applicationModule(ApplicationModule applicationModuleParam) {

            // A null module is rejected immediately rather than at build().
            this.applicationModule = Preconditions.checkNotNull(applicationModuleParam);

            return this;

        }

        public Builder viewModelModule(ViewModelModule viewModelModuleParam) {

            this.viewModelModule = Preconditions.checkNotNull(viewModelModuleParam);

            return this;

        }

        public ApplicationComponent build() {

            // Throws IllegalStateException naming ApplicationModule if the setter was never
            // called.
            Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);

            // A missing ViewModelModule is replaced by one built with its no-argument constructor,
            // so callers only need to set it when supplying a custom instance.
            if (viewModelModule == null) {

                this.viewModelModule = new ViewModelModule();
            }

            return new DaggerApplicationComponent(applicationModule, viewModelModule);

        }
    }
}
