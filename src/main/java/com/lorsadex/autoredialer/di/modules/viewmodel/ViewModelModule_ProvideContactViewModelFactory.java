/*
 * Creates the contact view model by pulling a CompositeDisposable and a DeviceContactReader from
 * their providers and passing both to ViewModelModule.provideContactViewModel. The reader in turn
 * comes from the Application binding, so this links the contact list to device access through the
 * module graph. Each get() re-resolves both inputs and calls the module again. A null view model
 * is turned into a NullPointerException by the static proxy.
 */
package com.lorsadex.autoredialer.di.modules.viewmodel;

import androidx.lifecycle.ViewModel;

import com.lorsadex.autoredialer.utils.readcontacts.DeviceContactReader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ViewModelModule_ProvideContactViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<DeviceContactReader> deviceContactReaderProvider;

  public ViewModelModule_ProvideContactViewModelFactory(ViewModelModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<DeviceContactReader> deviceContactReaderProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.deviceContactReaderProvider = deviceContactReaderProvider;
  }

  @Override
  public ViewModel get() {
    // The disposable is fetched before the reader, matching the argument order of the module
    // method.
    return proxyProvideContactViewModel(module, compositeDisposableProvider.get(), deviceContactReaderProvider.get());
  }

  public static ViewModelModule_ProvideContactViewModelFactory create(ViewModelModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<DeviceContactReader> deviceContactReaderProvider) {
    return new ViewModelModule_ProvideContactViewModelFactory(module, compositeDisposableProvider, deviceContactReaderProvider);
  }

  public static ViewModel proxyProvideContactViewModel(ViewModelModule instance,
      CompositeDisposable compositeDisposable, DeviceContactReader deviceContactReader) {
    return Preconditions.checkNotNull(instance.provideContactViewModel(compositeDisposable, deviceContactReader), "Cannot return null from a non-@Nullable @Provides method");
  }
}
