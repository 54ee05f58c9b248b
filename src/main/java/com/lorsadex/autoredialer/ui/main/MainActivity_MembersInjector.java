/*
 * Fills two fields of a MainActivity: the view model factory inherited from the base activity, set
 * through the base injector's static setter, and its own preference manager, set through
 * injectPreferenceManager. The two providers are held from construction and each is queried once
 * per injectMembers call.
 */
package com.lorsadex.autoredialer.ui.main;

import com.lorsadex.autoredialer.data.local.PreferenceManager;
import com.lorsadex.autoredialer.ui.base.BaseActivity_MembersInjector;
import com.lorsadex.autoredialer.ui.base.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public MainActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new MainActivity_MembersInjector(viewModelFactoryProvider, preferenceManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The inherited field is written first, then the field declared on MainActivity itself; a
    // failure in the first get leaves the preference manager unset.
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  /**
   * Static, so it can be called for just this field on an instance built elsewhere; it stores the
   * value with no null check.
   */
  public static void injectPreferenceManager(MainActivity instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
