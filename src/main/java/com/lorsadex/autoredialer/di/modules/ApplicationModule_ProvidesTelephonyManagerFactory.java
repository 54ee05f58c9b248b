/*
 * Produces a TelephonyManager by taking the Application from its provider and passing it to
 * ApplicationModule.providesTelephonyManager. Each get() repeats both steps, with no stored
 * result. The static proxy turns a null manager into a NullPointerException; a null Application is
 * passed to the module without a check.
 */
package com.lorsadex.autoredialer.di.modules;

import android.app.Application;
import android.telephony.TelephonyManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ApplicationModule_ProvidesTelephonyManagerFactory implements Factory<TelephonyManager> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvidesTelephonyManagerFactory(ApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TelephonyManager get() {
    // The provider is read lazily here, so constructing this factory does not require the
    // Application yet.
    return proxyProvidesTelephonyManager(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvidesTelephonyManagerFactory create(ApplicationModule module,
      Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvidesTelephonyManagerFactory(module, applicationProvider);
  }

  public static TelephonyManager proxyProvidesTelephonyManager(ApplicationModule instance,
      Application application) {
    return Preconditions.checkNotNull(instance.providesTelephonyManager(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
