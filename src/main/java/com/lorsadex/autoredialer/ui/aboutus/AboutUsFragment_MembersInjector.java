/*
 * Fills the view model factory field of an AboutUsFragment by handing the provider's value to the
 * base fragment injector's static setter, because the field is declared on the base fragment type.
 */
package com.lorsadex.autoredialer.ui.aboutus;

import com.lorsadex.autoredialer.ui.base.BaseFragment_MembersInjector;
import com.lorsadex.autoredialer.ui.base.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutUsFragment_MembersInjector implements MembersInjector<AboutUsFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public AboutUsFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AboutUsFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new AboutUsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AboutUsFragment instance) {
    // The provider is queried on every call, and the value is stored without a null check; a null
    // provider passed to create only fails here.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
