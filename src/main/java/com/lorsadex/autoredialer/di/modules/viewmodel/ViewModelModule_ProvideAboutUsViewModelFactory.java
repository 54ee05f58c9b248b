/*
 * Creates the about-us view model, typed only as ViewModel, by passing a CompositeDisposable from
 * its provider to ViewModelModule.provideAboutUsViewModel. The module is called on every get(), so
 * each request yields whatever the module returns at that moment. As a Factory<ViewModel>, it has
 * the value type of the class-keyed creators map that ViewModelFactory receives. A null view model
 * is rejected by the static proxy.
 */
package com.lorsadex.autoredialer.di.modules.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ViewModelModule_ProvideAboutUsViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ViewModelModule_ProvideAboutUsViewModelFactory(ViewModelModule module,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ViewModel get() {
    // The disposable container is obtained per call and handed straight to the module method.
    return proxyProvideAboutUsViewModel(module, compositeDisposableProvider.get());
  }

  public static ViewModelModule_ProvideAboutUsViewModelFactory create(ViewModelModule module,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ViewModelModule_ProvideAboutUsViewModelFactory(module, compositeDisposableProvider);
  }

  public static ViewModel proxyProvideAboutUsViewModel(ViewModelModule instance,
      CompositeDisposable compositeDisposable) {
    return Preconditions.checkNotNull(instance.provideAboutUsViewModel(compositeDisposable), "Cannot return null from a non-@Nullable @Provides method");
  }
}
