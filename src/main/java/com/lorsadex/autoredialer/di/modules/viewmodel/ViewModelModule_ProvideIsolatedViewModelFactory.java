/*
 * Creates the view model returned by ViewModelModule.provideIsolatedViewModel, passing it a
 * CompositeDisposable taken from its provider. The parameter named cd in the proxy is that same
 * disposable. Nothing is cached, so each get() asks the module again. A null result is rejected
 * with a NullPointerException.
 */
package com.lorsadex.autoredialer.di.modules.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ViewModelModule_ProvideIsolatedViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ViewModelModule_ProvideIsolatedViewModelFactory(ViewModelModule module,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ViewModel get() {
    // The provider is read at call time, so every request hands the module whatever disposable the
    // binding supplies then.
    return proxyProvideIsolatedViewModel(module, compositeDisposableProvider.get());
  }

  public static ViewModelModule_ProvideIsolatedViewModelFactory create(ViewModelModule module,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ViewModelModule_ProvideIsolatedViewModelFactory(module, compositeDisposableProvider);
  }

  public static ViewModel proxyProvideIsolatedViewModel(ViewModelModule instance,
      CompositeDisposable cd) {
    return Preconditions.checkNotNull(instance.provideIsolatedViewModel(cd), "Cannot return null from a non-@Nullable @Provides method");
  }
}
