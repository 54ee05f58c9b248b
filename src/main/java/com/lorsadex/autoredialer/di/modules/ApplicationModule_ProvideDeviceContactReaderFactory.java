/*
 * Builds a DeviceContactReader by first taking the Application from its provider and then passing
 * it to ApplicationModule.provideDeviceContactReader. Both steps run again on every get(), so the
 * Application binding must be resolvable whenever a reader is requested. A null reader fails fast
 * in the static proxy, while a null Application is handed to the module unchecked.
 */
package com.lorsadex.autoredialer.di.modules;

import android.app.Application;

import com.lorsadex.autoredialer.utils.readcontacts.DeviceContactReader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ApplicationModule_ProvideDeviceContactReaderFactory implements Factory<DeviceContactReader> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideDeviceContactReaderFactory(ApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DeviceContactReader get() {
    // The provider is queried first because its result is the module call's argument.
    return proxyProvideDeviceContactReader(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvideDeviceContactReaderFactory create(ApplicationModule module,
      Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideDeviceContactReaderFactory(module, applicationProvider);
  }

  public static DeviceContactReader proxyProvideDeviceContactReader(ApplicationModule instance,
      Application application) {
    return Preconditions.checkNotNull(instance.provideDeviceContactReader(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
