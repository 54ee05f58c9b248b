/*
 * Injects activity fields using objects taken from a parent ApplicationComponent. The Builder must
 * receive that parent before build() constructs the component. Each inject overload passes the
 * activity to a private helper. The helper asks the parent for the view-model factory (and, for
 * MainActivity, the preference manager) and writes each value into the activity through the
 * generated member injectors. No object is cached here, so whether activities share instances
 * depends entirely on the parent's providers.
 */
package com.lorsadex.autoredialer.di.components;

import com.lorsadex.autoredialer.di.modules.ActivityModule;
import com.lorsadex.autoredialer.ui.base.BaseActivity_MembersInjector;
import com.lorsadex.autoredialer.ui.base.isolated.IsolatedActivity;
import com.lorsadex.autoredialer.ui.calling.CallingActivity;
import com.lorsadex.autoredialer.ui.main.MainActivity;
import com.lorsadex.autoredialer.ui.main.MainActivity_MembersInjector;
import com.lorsadex.autoredialer.ui.sample.SampleActivity;

import dagger.internal.Preconditions;

public final class DaggerActivityComponent implements ActivityComponent {
    /**
     * The only source of dependencies; every injection calls its getters again instead of keeping
     * a reference to the returned objects.
     */
    private final ApplicationComponent applicationComponent;

    private DaggerActivityComponent(ApplicationComponent applicationComponentParam){

        this.applicationComponent = applicationComponentParam;

    }

    public static Builder builder() {

        return new Builder();

    }

    /**
     * Each inject overload discards the helper's return value; the activity passed in is modified
     * in place.
     */
    @Override
    public void inject(SampleActivity activity) {
        injectSampleActivity(activity);
    }

    @Override
    public void inject(MainActivity activity) {
        injectMainActivity(activity);
    }

    @Override
    public void inject(IsolatedActivity activity) {
        injectIsolatedActivity(activity);
    }

    @Override
    public void inject(CallingActivity activity) {

        injectCallingActivity(activity);
    }

    /**
     * If the parent's getViewModelFactory returns null, checkNotNull throws with the given message
     * before any field is set; otherwise the same instance that came in is returned.
     */
    private SampleActivity injectSampleActivity(SampleActivity instance) {
        BaseActivity_MembersInjector.injectViewModelFactory(instance,
                Preconditions.checkNotNull(
                        applicationComponent.getViewModelFactory(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * MainActivity receives two fields, and the factory is set before the preference manager. If
     * the preference manager lookup then returns null, the throw leaves the factory already
     * injected.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
        BaseActivity_MembersInjector.injectViewModelFactory(instance,
                Preconditions.checkNotNull(
                        applicationComponent.getViewModelFactory(),
                        "Cannot return null from a non-@Nullable component method"));
        MainActivity_MembersInjector.injectPreferenceManager(instance,
                Preconditions.checkNotNull(
                        applicationComponent.getPreferenceManager(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private IsolatedActivity injectIsolatedActivity(IsolatedActivity instance) {
        BaseActivity_MembersInjector.injectViewModelFactory(instance,
                Preconditions.checkNotNull(
                        applicationComponent.getViewModelFactory(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private CallingActivity injectCallingActivity(CallingActivity instance) {
        BaseActivity_MembersInjector.injectViewModelFactory(instance,
                Preconditions.checkNotNull(
                        applicationComponent.getViewModelFactory(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Collects the parent component; build() fails unless applicationComponent was called first.
     */
    public static final class Builder {
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        @Deprecated
        public Builder activityModule(ActivityModule activityModule) {
            Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponentParam) {

            // A null parent is rejected here, at the call, rather than later at build time.
            applicationComponent = Preconditions.checkNotNull(applicationComponentParam);

            return this;

        }

        public ActivityComponent build() {

            // Throws IllegalStateException naming ApplicationComponent if the setter was never
            // called.
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);

            return new DaggerActivityComponent(applicationComponent);

        }

    }
}
