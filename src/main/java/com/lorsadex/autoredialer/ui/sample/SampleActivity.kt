/*
 * A minimal screen wired into the base activity flow. It injects itself through the activity
 * component, names its view model class and layout, and sets up no views of its own.
 */
package com.lorsadex.autoredialer.ui.sample

import android.os.Bundle
import com.lorsadex.autoredialer.R
import com.lorsadex.autoredialer.di.components.ActivityComponent
import com.lorsadex.autoredialer.ui.base.BaseActivity

class SampleActivity : BaseActivity<SampleViewModel>() {

    override fun injectDependencies(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun getViewModelClass(): Class<SampleViewModel> =
        SampleViewModel::class.java

    override fun getLayoutId(): Int = R.layout.sample_activity

    override fun setUpView(savedInstanceState: Bundle?) {

    }
}
