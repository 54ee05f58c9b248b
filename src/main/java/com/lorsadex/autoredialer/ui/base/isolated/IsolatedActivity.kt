/*
 * Hosts a single fragment chosen by the caller. createInstance stores the fragment's Class in the
 * launch intent, and setUpView reads it back and creates an instance reflectively into the
 * container. The overrides supply the layout, injection and view model class to BaseActivity.
 */
package com.lorsadex.autoredialer.ui.base.isolated

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.lorsadex.autoredialer.R
import com.lorsadex.autoredialer.di.components.ActivityComponent
import com.lorsadex.autoredialer.ui.base.BaseActivity
import com.lorsadex.autoredialer.ui.base.BaseFragment

class IsolatedActivity : BaseActivity<IsolatedViewModel>() {
    companion object {
        private val FRAGMENT_PAGE = "FRAGMENT_PAGE"
        fun <T : BaseFragment<*>> createInstance(
            context: Context,
            fragmentPage: Class<T>
        ): Intent {
            val intent = Intent(context, IsolatedActivity::class.java)
            // A Class object is Serializable, so it travels as a serializable extra, and setUpView
            // casts it back to Class.
            intent.putExtra(FRAGMENT_PAGE, fragmentPage)
            return intent
        }
    }

    override fun setUpView(savedInstanceState: Bundle?) {
        val fragmentPage: Class<*> = intent.getSerializableExtra(FRAGMENT_PAGE) as Class<*>
        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores it and adding again would stack a duplicate. newInstance needs a public
        // no-argument constructor on the fragment class.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.containerIsolated, fragmentPage.newInstance() as Fragment)
                .commitAllowingStateLoss()
        }
    }

    override fun injectDependencies(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun getLayoutId(): Int = R.layout.isolated_activity
    override fun getViewModelClass(): Class<IsolatedViewModel> = IsolatedViewModel::class.java
}
