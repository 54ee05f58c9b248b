/*
 * Gives every screen activity one start-up order: inflate getLayoutId, let the subclass inject
 * itself from an activity component built on the application's component, fetch the
 * getViewModelClass view model through the injected factory, then run setUpView and
 * observeLiveData. ViewModelProvider keeps the view model across configuration changes, so a
 * recreated activity gets the same instance. Text posted to messageStringLiveData shows as a short
 * toast unless a subclass overrides observeLiveData.
 */
package com.lorsadex.autoredialer.ui.base

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.lorsadex.autoredialer.BaseApplication
import com.lorsadex.autoredialer.di.components.ActivityComponent
import com.lorsadex.autoredialer.di.components.DaggerActivityComponent
import com.lorsadex.autoredialer.di.modules.ActivityModule
import javax.inject.Inject

abstract class BaseActivity<VM : BaseViewModel> : AppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    lateinit var viewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        injectDependencies(
            DaggerActivityComponent.builder()
                .applicationComponent((application as BaseApplication).applicationComponent)
                .activityModule(ActivityModule(this))
                .build()
        )
        // viewModelFactory is lateinit and only injectDependencies sets it, so this line must stay
        // after that call or it throws UninitializedPropertyAccessException.
        viewModel = ViewModelProvider(this, viewModelFactory).get(getViewModelClass())
        setUpView(savedInstanceState)
        observeLiveData()
        // Last, so that the view model starts its work on the data that setUpView bound.
        viewModel.onCreate()
    }

    abstract fun injectDependencies(activityComponent: ActivityComponent)

    abstract fun getViewModelClass(): Class<VM>

    abstract fun getLayoutId(): Int

    abstract fun setUpView(savedInstanceState: Bundle?)

    open fun observeLiveData() {
        viewModel.messageStringLiveData.observe(this, Observer { message ->
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        })
    }
}
