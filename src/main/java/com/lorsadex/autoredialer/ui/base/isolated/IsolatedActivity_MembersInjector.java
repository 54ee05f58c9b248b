/*
 * Gives an IsolatedActivity its view model factory by delegating to the base activity injector's
 * static setter, since the field sits on the base activity type.
 */
package com.lorsadex.autoredialer.ui.base.isolated;

import com.lorsadex.autoredialer.ui.base.BaseActivity_MembersInjector;
import com.lorsadex.autoredialer.ui.base.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IsolatedActivity_MembersInjector implements MembersInjector<IsolatedActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * The provider is stored unchecked, so a null provider fails only when injectMembers calls get.
   */
  public IsolatedActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<IsolatedActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new IsolatedActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(IsolatedActivity instance) {
    // A fresh get happens on each injection; the base setter writes the result without checking
    // for null.
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
