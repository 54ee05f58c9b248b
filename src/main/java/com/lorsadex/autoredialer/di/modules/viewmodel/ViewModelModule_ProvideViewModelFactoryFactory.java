/*
 * Builds the ViewModelFactory from a map that pairs each ViewModel class with the Provider that
 * creates it. The map comes from its own provider on each get() and is passed to
 * ViewModelModule.provideViewModelFactory. Because the values are providers rather than instances,
 * the map can hold creators without building every view model up front. A null factory is rejected
 * by the static proxy. The result is what fragments receive through their view-model factory
 * field.
 */
package com.lorsadex.autoredialer.di.modules.viewmodel;

import androidx.lifecycle.ViewModel;

import com.lorsadex.autoredialer.ui.base.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ViewModelModule_ProvideViewModelFactoryFactory implements Factory<ViewModelFactory> {
  private final ViewModelModule module;

  /**
   * The value type Provider<ViewModel> is the same type that the view-model factories implement,
   * so they fit this map.
   */
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public ViewModelModule_ProvideViewModelFactoryFactory(ViewModelModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.module = module;
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public ViewModelFactory get() {
    // The map is fetched at call time, so the factory sees whatever creators the binding holds
    // then.
    return proxyProvideViewModelFactory(module, creatorsProvider.get());
  }

  public static ViewModelModule_ProvideViewModelFactoryFactory create(ViewModelModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new ViewModelModule_ProvideViewModelFactoryFactory(module, creatorsProvider);
  }

  public static ViewModelFactory proxyProvideViewModelFactory(ViewModelModule instance,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    return Preconditions.checkNotNull(instance.provideViewModelFactory(creators), "Cannot return null from a non-@Nullable @Provides method");
  }
}
