/*
 * Gives a ContactListFragment its view model factory through the base fragment injector's static
 * setter, which owns the write to the inherited field.
 */
package com.lorsadex.autoredialer.ui.contacts;

import com.lorsadex.autoredialer.ui.base.BaseFragment_MembersInjector;
import com.lorsadex.autoredialer.ui.base.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactListFragment_MembersInjector implements MembersInjector<ContactListFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public ContactListFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ContactListFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new ContactListFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ContactListFragment instance) {
    // Each call takes a new value from the provider and stores it unchecked; a null provider given
    // to create throws NullPointerException only at this point.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
