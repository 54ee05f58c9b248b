/*
 * Resolves SharedPreferences by taking the Application from its provider and passing it to
 * ApplicationModule.providePreferences. The work is repeated on every get(), with no caching in
 * this class. The static proxy throws a NullPointerException if the module returns null, so
 * consumers never get null preferences.
 */
package com.lorsadex.autoredialer.di.modules;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ApplicationModule_ProvidePreferencesFactory implements Factory<SharedPreferences> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvidePreferencesFactory(ApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Application is looked up first, since it is the only input the module method takes.
    return proxyProvidePreferences(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvidePreferencesFactory create(ApplicationModule module,
      Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvidePreferencesFactory(module, applicationProvider);
  }

  public static SharedPreferences proxyProvidePreferences(ApplicationModule instance,
      Application application) {
    return Preconditions.checkNotNull(instance.providePreferences(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
