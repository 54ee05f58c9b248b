/*
 * Fills the view-model factory field of each supported fragment from a parent
 * ApplicationComponent. A caller gets a Builder, must hand it an ApplicationComponent, then calls
 * build(); the fragment module setter only null-checks its argument and keeps nothing. Each inject
 * call asks the parent for its view-model factory again and passes it to
 * BaseFragment_MembersInjector, which writes it into the fragment. A null factory from the parent
 * stops injection with a NullPointerException carrying the message shown.
 */
package com.lorsadex.autoredialer.di.components;

import com.lorsadex.autoredialer.di.modules.FragmentModule;
import com.lorsadex.autoredialer.ui.aboutus.AboutUsFragment;
import com.lorsadex.autoredialer.ui.base.BaseFragment_MembersInjector;
import com.lorsadex.autoredialer.ui.contacts.ContactListFragment;

import dagger.internal.Preconditions;

@SuppressWarnings("all")
public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * The only state; no factory is cached here, so every injection reads through to this parent
   * component.
   */
  private final ApplicationComponent applicationComponent;

  private DaggerFragmentComponent(ApplicationComponent applicationComponent) {
    this.applicationComponent = applicationComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(AboutUsFragment fragment) {
    injectAboutUsFragment(fragment);
  }

  @Override
  public void inject(ContactListFragment fragment) {
    injectContactListFragment(fragment);
  }

  private AboutUsFragment injectAboutUsFragment(AboutUsFragment instance) {
    // The null check runs before the field is written, so a fragment never receives a null
    // factory.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(applicationComponent.getViewModelFactory(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ContactListFragment injectContactListFragment(ContactListFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(applicationComponent.getViewModelFactory(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Collects the parent component; setters return this so calls can be chained before build().
   */
  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      // Null is rejected even though the module itself is not stored.
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public FragmentComponent build() {
      // Throws IllegalStateException when applicationComponent(...) was never called, so a
      // component cannot exist without its parent.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerFragmentComponent(applicationComponent);
    }
  }
}
