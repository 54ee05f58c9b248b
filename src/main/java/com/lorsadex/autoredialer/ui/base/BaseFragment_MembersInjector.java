/*
 * Sets the view model factory field on a BaseFragment: the constructor keeps a provider,
 * injectMembers pulls one value from it, and the static injectViewModelFactory does the write so
 * fragment subclasses' injectors in other packages can reuse it.
 */
package com.lorsadex.autoredialer.ui.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector<VM extends BaseViewModel> implements MembersInjector<BaseFragment<VM>> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public BaseFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static <VM extends BaseViewModel> MembersInjector<BaseFragment<VM>> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new BaseFragment_MembersInjector<VM>(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BaseFragment<VM> instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The assignment runs inside the package that declares the field.
   */
  public static <VM extends BaseViewModel> void injectViewModelFactory(BaseFragment<VM> instance,
      ViewModelFactory viewModelFactory) {
    // Direct field write; a null instance throws NullPointerException, and a null factory is
    // stored unchanged.
    instance.viewModelFactory = viewModelFactory;
  }
}
