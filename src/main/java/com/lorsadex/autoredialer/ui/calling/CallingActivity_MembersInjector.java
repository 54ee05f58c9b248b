/*
 * Gives a CallingActivity its view model factory through the base activity injector's static
 * setter, which owns the write to the inherited field.
 */
package com.lorsadex.autoredialer.ui.calling;

import com.lorsadex.autoredialer.ui.base.BaseActivity_MembersInjector;
import com.lorsadex.autoredialer.ui.base.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CallingActivity_MembersInjector implements MembersInjector<CallingActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public CallingActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CallingActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new CallingActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CallingActivity instance) {
    // The provider is asked on each call, and whatever it returns, null included, is stored; a
    // null provider throws NullPointerException here rather than at construction.
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
