/*
 * Dagger component that injects the four activities, with ApplicationComponent as a component
 * dependency. Through it, this component reaches only what ApplicationComponent exposes in its
 * provision methods. Its own ActivityModule bindings scoped with @ActivityScope are created once
 * per component instance.
 */
package com.lorsadex.autoredialer.di.components

import com.lorsadex.autoredialer.di.ActivityScope
import com.lorsadex.autoredialer.di.modules.ActivityModule
import com.lorsadex.autoredialer.ui.base.isolated.IsolatedActivity
import com.lorsadex.autoredialer.ui.calling.CallingActivity
import com.lorsadex.autoredialer.ui.main.MainActivity
import com.lorsadex.autoredialer.ui.sample.SampleActivity
import dagger.Component

@Component(dependencies = [ApplicationComponent::class], modules = [ActivityModule::class])
@ActivityScope
interface ActivityComponent {
    fun inject(sampleActivity: SampleActivity)
    fun inject(mainActivity: MainActivity)
    fun inject(isolatedActivity: IsolatedActivity)
    fun inject(callingActivity: CallingActivity)
}
