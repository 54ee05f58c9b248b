/*
 * Dagger module that carries the fragment it was built with and declares no providers.
 */
package com.lorsadex.autoredialer.di.modules

import com.lorsadex.autoredialer.ui.base.BaseFragment
import dagger.Module

@Module
class FragmentModule (private val fragment: BaseFragment<*>)
