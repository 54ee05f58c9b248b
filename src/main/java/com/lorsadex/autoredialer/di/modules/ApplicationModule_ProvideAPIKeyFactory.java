/*
 * Supplies the API key string by calling provideAPIKey on the held ApplicationModule each time
 * get() runs, with no caching here. The static proxy can be called on its own and turns a null key
 * into a NullPointerException instead of returning it.
 */
package com.lorsadex.autoredialer.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public final class ApplicationModule_ProvideAPIKeyFactory implements Factory<String> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAPIKeyFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return proxyProvideAPIKey(module);
  }

  public static ApplicationModule_ProvideAPIKeyFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideAPIKeyFactory(module);
  }

  public static String proxyProvideAPIKey(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideAPIKey(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
