/*
 * Produces a PreferenceManager by asking its provider for SharedPreferences and handing them to
 * ApplicationModule.providePreferenceManager. It chains two bindings: the SharedPreferences
 * binding is resolved on each get(), before the module call. The static proxy checks only the
 * returned manager, so a null SharedPreferences would reach the module as is.
 */
package com.lorsadex.autoredialer.di.modules;

import android.content.SharedPreferences;

import com.lorsadex.autoredialer.data.local.PreferenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ApplicationModule_ProvidePreferenceManagerFactory implements Factory<PreferenceManager> {
  private final ApplicationModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public ApplicationModule_ProvidePreferenceManagerFactory(ApplicationModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PreferenceManager get() {
    // Each call fetches SharedPreferences anew and asks the module for a new result; no value is
    // kept between calls.
    return proxyProvidePreferenceManager(module, preferencesProvider.get());
  }

  public static ApplicationModule_ProvidePreferenceManagerFactory create(ApplicationModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new ApplicationModule_ProvidePreferenceManagerFactory(module, preferencesProvider);
  }

  public static PreferenceManager proxyProvidePreferenceManager(ApplicationModule instance,
      SharedPreferences preferences) {
    return Preconditions.checkNotNull(instance.providePreferenceManager(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
