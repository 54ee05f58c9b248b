/*
 * Creates the view model named sample by passing a CompositeDisposable from its provider to
 * ViewModelModule.provideSampleViewModel. It exposes the result only as ViewModel, the value type
 * of the creators map used by ViewModelFactory. Every get() asks the module again. A null result
 * throws a NullPointerException in the static proxy.
 */
package com.lorsadex.autoredialer.di.modules.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ViewModelModule_ProvideSampleViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ViewModelModule_ProvideSampleViewModelFactory(ViewModelModule module,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ViewModel get() {
    // The disposable is resolved here rather than in the constructor, so creating the factory
    // needs no disposable yet.
    return proxyProvideSampleViewModel(module, compositeDisposableProvider.get());
  }

  public static ViewModelModule_ProvideSampleViewModelFactory create(ViewModelModule module,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ViewModelModule_ProvideSampleViewModelFactory(module, compositeDisposableProvider);
  }

  public static ViewModel proxyProvideSampleViewModel(ViewModelModule instance,
      CompositeDisposable compositeDisposable) {
    return Preconditions.checkNotNull(instance.provideSampleViewModel(compositeDisposable), "Cannot return null from a non-@Nullable @Provides method");
  }
}
