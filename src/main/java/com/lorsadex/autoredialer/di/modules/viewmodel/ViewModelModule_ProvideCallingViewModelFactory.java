/*
 * Creates the calling view model from four inputs: a CompositeDisposable, a TelephonyManager, an
 * AudioManager and a PreferenceManager. Each is pulled from its own provider inside get() and
 * passed to ViewModelModule.provideCallingViewModel. It is the widest view-model factory here and
 * ties the telephony, audio and preference bindings into one object. A null result fails in the
 * static proxy, while null inputs are not checked.
 */
package com.lorsadex.autoredialer.di.modules.viewmodel;

import android.media.AudioManager;
import android.telephony.TelephonyManager;

import androidx.lifecycle.ViewModel;

import com.lorsadex.autoredialer.data.local.PreferenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ViewModelModule_ProvideCallingViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  /**
   * Each provider field is read only inside get(), so all four bindings must be resolvable
   * whenever this view model is requested.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<TelephonyManager> telephonyManagerProvider;

  private final Provider<AudioManager> audioManagerProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public ViewModelModule_ProvideCallingViewModelFactory(ViewModelModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<TelephonyManager> telephonyManagerProvider,
      Provider<AudioManager> audioManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.telephonyManagerProvider = telephonyManagerProvider;
    this.audioManagerProvider = audioManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public ViewModel get() {
    // Java evaluates the arguments left to right, so the disposable, telephony, audio and
    // preference providers are queried in that order before the module runs; the order matters
    // only if a provider has side effects.
    return proxyProvideCallingViewModel(module, compositeDisposableProvider.get(), telephonyManagerProvider.get(), audioManagerProvider.get(), preferenceManagerProvider.get());
  }

  public static ViewModelModule_ProvideCallingViewModelFactory create(ViewModelModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<TelephonyManager> telephonyManagerProvider,
      Provider<AudioManager> audioManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new ViewModelModule_ProvideCallingViewModelFactory(module, compositeDisposableProvider, telephonyManagerProvider, audioManagerProvider, preferenceManagerProvider);
  }

  /**
   * Parameter order must match the module method exactly: disposable, telephony, audio,
   * preferences.
   */
  public static ViewModel proxyProvideCallingViewModel(ViewModelModule instance,
      CompositeDisposable compositeDisposable, TelephonyManager telephonyManager,
      AudioManager audioManager, PreferenceManager preferenceManager) {
    return Preconditions.checkNotNull(instance.provideCallingViewModel(compositeDisposable, telephonyManager, audioManager, preferenceManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
