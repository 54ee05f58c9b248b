/*
 * Fills the preference manager field of a SettingsDialog; unlike the activity and fragment
 * injectors, it sets no view model factory and calls no base injector.
 */
package com.lorsadex.autoredialer.ui.settings;

import com.lorsadex.autoredialer.data.local.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsDialog_MembersInjector implements MembersInjector<SettingsDialog> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  public SettingsDialog_MembersInjector(Provider<PreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  public static MembersInjector<SettingsDialog> create(
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new SettingsDialog_MembersInjector(preferenceManagerProvider);
  }

  @Override
  public void injectMembers(SettingsDialog instance) {
    // One get per injection; a null provider only fails here.
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  /**
   * Static, so this single field can be set on an existing instance; a null instance throws
   * NullPointerException and a null manager is stored.
   */
  public static void injectPreferenceManager(SettingsDialog instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
