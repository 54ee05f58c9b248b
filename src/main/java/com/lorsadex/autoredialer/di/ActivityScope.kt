/*
 * Dagger scope for bindings shared within a single ActivityComponent instance.
 */
package com.lorsadex.autoredialer.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.SOURCE)
annotation class ActivityScope
