/*
 * Map key annotation that lets Dagger collect view model providers keyed by their class.
 */
package com.lorsadex.autoredialer.di.modules.viewmodel

import androidx.lifecycle.ViewModel
import dagger.MapKey
import kotlin.reflect.KClass

@MapKey
@Retention(AnnotationRetention.RUNTIME)
annotation class ViewModelKey(val value : KClass<out ViewModel>)
