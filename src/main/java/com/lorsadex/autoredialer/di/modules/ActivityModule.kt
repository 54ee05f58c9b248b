/*
 * Dagger module that hands the owning activity to anything injected with a plain Context.
 */
package com.lorsadex.autoredialer.di.modules

import android.content.Context
import com.lorsadex.autoredialer.ui.base.BaseActivity
import dagger.Module
import dagger.Provides

@Module
class ActivityModule(private val activity: BaseActivity<*>) {
    @Provides
    fun provideContext() : Context
        = activity
}
