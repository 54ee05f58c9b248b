/*
 * Creates the main view model by passing a CompositeDisposable from its provider to
 * ViewModelModule.provideMainViewModel. It returns the plain ViewModel type, so callers must cast
 * or look it up by class. Each get() repeats the provider lookup and module call. A null result
 * fails in the static proxy.
 */
package com.lorsadex.autoredialer.di.modules.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ViewModelModule_ProvideMainViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ViewModelModule_ProvideMainViewModelFactory(ViewModelModule module,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ViewModel get() {
    // No state is kept between calls; the only fields are the module and the provider.
    return proxyProvideMainViewModel(module, compositeDisposableProvider.get());
  }

  public static ViewModelModule_ProvideMainViewModelFactory create(ViewModelModule module,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ViewModelModule_ProvideMainViewModelFactory(module, compositeDisposableProvider);
  }

  public static ViewModel proxyProvideMainViewModel(ViewModelModule instance,
      CompositeDisposable compositeDisposable) {
    return Preconditions.checkNotNull(instance.provideMainViewModel(compositeDisposable), "Cannot return null from a non-@Nullable @Provides method");
  }
}
