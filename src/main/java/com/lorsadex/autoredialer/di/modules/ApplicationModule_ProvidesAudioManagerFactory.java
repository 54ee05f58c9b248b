/*
 * Produces an AudioManager by taking the Application from its provider and passing it to
 * ApplicationModule.providesAudioManager. The Application is fetched and the module called again
 * on each get(). A null manager is rejected by the static proxy; the Application argument itself
 * is not checked here.
 */
package com.lorsadex.autoredialer.di.modules;

import android.app.Application;
import android.media.AudioManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ApplicationModule_ProvidesAudioManagerFactory implements Factory<AudioManager> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvidesAudioManagerFactory(ApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AudioManager get() {
    // Depends on the Application binding at call time, not at construction, so it can be set up
    // before that binding is usable.
    return proxyProvidesAudioManager(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvidesAudioManagerFactory create(ApplicationModule module,
      Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvidesAudioManagerFactory(module, applicationProvider);
  }

  public static AudioManager proxyProvidesAudioManager(ApplicationModule instance,
      Application application) {
    return Preconditions.checkNotNull(instance.providesAudioManager(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
