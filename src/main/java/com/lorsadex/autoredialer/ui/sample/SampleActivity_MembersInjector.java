/*
 * Gives a SampleActivity its view model factory through the base activity injector's static
 * setter, which owns the write to the inherited field.
 */
package com.lorsadex.autoredialer.ui.sample;

import com.lorsadex.autoredialer.ui.base.BaseActivity_MembersInjector;
import com.lorsadex.autoredialer.ui.base.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SampleActivity_MembersInjector implements MembersInjector<SampleActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public SampleActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SampleActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new SampleActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SampleActivity instance) {
    // Queried on every call and stored unchecked; a null provider throws NullPointerException here
    // rather than in the constructor.
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
